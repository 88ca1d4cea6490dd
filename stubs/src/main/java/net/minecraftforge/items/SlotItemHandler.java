// Stand-in for Forge's SlotItemHandler: a menu slot over one slot of an item handler.
package net.minecraftforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(new SimpleContainer(0), index, xPosition, yPosition);
        this.itemHandler = itemHandler;
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return !stack.m_41619_() && itemHandler.isItemValid(slot, stack);
    }

    @Override
    public ItemStack m_7993_() {
        return itemHandler.getStackInSlot(slot);
    }

    /**
     * Stores into the handler only, unlike Forge, which then also calls setChanged.
     */
    @Override
    public void m_5852_(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(slot, stack);
    }

    @Override
    public ItemStack remove(int amount) {
        return itemHandler.extractItem(slot, amount, false);
    }
}
