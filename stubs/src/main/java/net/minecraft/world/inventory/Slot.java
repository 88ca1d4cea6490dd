// Stand-in for Minecraft's Slot: a menu slot over one slot of a container.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    protected final int slot;
    public final Container container;
    public int index;

    /**
     * This stub drops x and y, which Minecraft keeps as the slot's screen position.
     */
    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
    }

    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    public ItemStack m_7993_() {
        return container.getItem(slot);
    }

    public void m_5852_(ItemStack stack) {
        container.m_6836_(slot, stack);
    }

    public ItemStack remove(int amount) {
        return container.removeItem(slot, amount);
    }
}
