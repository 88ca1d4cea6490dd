/*
 * Holds one rectangular land claim on the X/Z plane, with its owner, the names of allied players
 * and the names of claims it is at war with. A claim can be built from a Gson map read from JSON,
 * created empty, or moved through a network buffer. toPacketBuffer and fromPacketBuffer must stay
 * in step, because the reader takes fields back in exactly the order the writer put them.
 */
package net.meltedor.dragoncommands.claims;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;

public class ClaimClass {
    /**
     * bX and bZ are the larger corner and sX and sZ the smaller one, once ClaimRegister has sorted
     * the two corners.
     */
    public double bX;
    public double sX;
    public double bZ;
    public double sZ;
    public String owner;
    public List<String> allies;
    public List<String> enemyKingdom;
    public String claimName;
    public boolean unbreakable = true;

    /**
     * Gson reads untyped JSON numbers as Double and booleans as Boolean, so these casts match a
     * map Gson built from a saved claim. A missing numeric or boolean key gives null, which throws
     * when it is unboxed.
     */
    public ClaimClass(LinkedTreeMap map){
        this.bX = (double) map.get("bX");
        this.bZ = (double) map.get("bZ");
        this.sX = (double) map.get("sX");
        this.sZ = (double) map.get("sZ");
        this.owner = (String) map.get("owner");
        this.allies = (List<String>) map.get("allies");
        this.enemyKingdom = (List<String>) map.get("enemyKingdom");
        this.claimName = (String) map.get("claimName");
        this.unbreakable = (boolean) map.get("unbreakable");
    }

    public ClaimClass(){
        allies = new ArrayList<>();
        enemyKingdom = new ArrayList<>();
    }

    public void toPacketBuffer(FriendlyByteBuf buffer){
        buffer.writeDouble(bX);
        buffer.writeDouble(sX);
        buffer.writeDouble(bZ);
        buffer.writeDouble(sZ);
        buffer.m_130072_(owner, 16);
        buffer.m_130072_(claimName, 25);
        buffer.writeBoolean(unbreakable);
        // Each list is written as an int count followed by its strings, so the reader knows how
        // many strings to take.
        buffer.writeInt(allies.size());
        if(allies.size() > 0){
            for(String s : allies){
                buffer.m_130072_(s, 16);
            }
        }
        buffer.writeInt(enemyKingdom.size());
        if(enemyKingdom.size() > 0){
            for(String s : enemyKingdom){
                buffer.m_130072_(s, 25);
            }
        }
    }

    public static ClaimClass fromPacketBuffer(FriendlyByteBuf buffer){
        ClaimClass c = new ClaimClass();
        c.bX = buffer.readDouble();
        c.sX = buffer.readDouble();
        c.bZ = buffer.readDouble();
        c.sZ = buffer.readDouble();
        c.owner = buffer.m_130277_();
        c.claimName = buffer.m_130277_();
        c.unbreakable = buffer.readBoolean();
        c.allies = new ArrayList<>();
        int s = buffer.readInt();
        for(int i = 0; i < s; i++){
            c.allies.add(buffer.m_130277_());
        }
        int s2 = buffer.readInt();
        for(int i = 0; i < s2; i++){
            // enemyKingdom is the empty list made by the no-argument constructor, so only allies
            // needs a new list here.
            c.enemyKingdom.add(buffer.m_130277_());
        }
        return c;
    }
}
