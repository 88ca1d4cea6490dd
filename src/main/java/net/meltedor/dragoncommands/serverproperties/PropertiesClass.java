/*
 * Public, mutable defaults for server settings: country size, spawn point and starting amount.
 */
package net.meltedor.dragoncommands.serverproperties;

import com.mojang.math.Vector3d;

public class PropertiesClass {
    public int sizeOfCountry = 65536;
    public Vector3d spawnPoint = new Vector3d(0,100,0);
    public int startingAmount = 10000;
}
