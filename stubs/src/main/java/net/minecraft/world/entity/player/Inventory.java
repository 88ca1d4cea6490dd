// Stand-in for Minecraft's Inventory: 36 slots (0-8 hotbar, 9-35 main) and the off hand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public ItemStack offhand = ItemStack.f_41583_;
    public final Player f_35978_;
    public int selected;

    public Inventory(Player player) {
        f_35978_ = player;
    }

    // Merges into like stacks, then fills empty slots, up to the stack size; true when all went in.
    public boolean add(ItemStack stack) {
        // Minecraft gives false for an empty stack and tries the selected slot, then the off hand,
        // before the rest; here an empty stack gives true and slots fill in index order.
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            ItemStack slot = f_35974_.get(i);
            if (slot.m_41619_() || !ItemStack.isSameItemSameTags(slot, stack)) continue;
            int moved = Math.min(stack.m_41613_(), slot.getMaxStackSize() - slot.m_41613_());
            slot.m_41764_(slot.m_41613_() + moved);
            stack.m_41774_(moved);
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (!f_35974_.get(i).m_41619_()) continue;
            ItemStack put = stack.m_41777_();
            put.m_41764_(Math.min(stack.m_41613_(), stack.getMaxStackSize()));
            f_35974_.set(i, put);
            stack.m_41774_(put.m_41613_());
        }
        return stack.m_41619_();
    }

    @Override
    public int getContainerSize() {
        return f_35974_.size();
    }

    @Override
    public ItemStack getItem(int slot) {
        return f_35974_.get(slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        f_35974_.set(slot, stack);
    }
}
