/*
 * Fixed-size ItemStackHandler that adds nothing to its parent's behaviour.
 */
package net.meltedor.dragoncommands.block.entity;

import net.minecraftforge.items.ItemStackHandler;

public class ModdedItemStackHandler extends ItemStackHandler {
    public ModdedItemStackHandler(int size) {
        super(size);
    }
}
