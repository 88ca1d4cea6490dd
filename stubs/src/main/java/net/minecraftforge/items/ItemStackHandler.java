// Stand-in for Forge's ItemStackHandler: a fixed number of slots; every change calls onContentsChanged.
package net.minecraftforge.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.INBTSerializable;

public class ItemStackHandler implements IItemHandlerModifiable, INBTSerializable<CompoundTag> {
    protected List<ItemStack> stacks;

    public ItemStackHandler(int size) {
        stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_));
    }

    @Override
    public int getSlots() {
        return stacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        if (amount <= 0 || existing.m_41619_()) return ItemStack.f_41583_;
        ItemStack taken = existing.m_41777_();
        // Caps the amount only by the stack's count, not also by its maximum stack size as Forge
        // does.
        taken.m_41764_(Math.min(amount, existing.m_41613_()));
        if (!simulate) {
            ItemStack rest = existing.m_41777_();
            rest.m_41774_(taken.m_41613_());
            stacks.set(slot, rest.m_41619_() ? ItemStack.f_41583_ : rest);
            onContentsChanged(slot);
        }
        return taken;
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }

    @Override
    public CompoundTag serializeNBT() {
        ListTag items = new ListTag();
        for (int i = 0; i < stacks.size(); i++) {
            if (stacks.get(i).m_41619_()) continue;
            CompoundTag item = stacks.get(i).save(new CompoundTag());
            item.m_128405_("Slot", i);
            items.add(item);
        }
        CompoundTag nbt = new CompoundTag();
        nbt.m_128365_("Items", items);
        nbt.m_128405_("Size", stacks.size());
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        stacks = new ArrayList<>(Collections.nCopies(nbt.m_128441_("Size") ? nbt.m_128451_("Size") : stacks.size(), ItemStack.f_41583_));
        for (Tag tag : nbt.getList("Items")) {
            CompoundTag item = (CompoundTag) tag;
            // Sets the slot with no range check, so a Slot tag outside the new size throws, where
            // Forge skips such entries.
            stacks.set(item.m_128451_("Slot"), ItemStack.of(item));
        }
        onLoad();
    }

    protected void onLoad() {
    }

    protected void onContentsChanged(int slot) {
    }
}
