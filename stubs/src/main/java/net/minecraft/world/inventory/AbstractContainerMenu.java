// Stand-in for Minecraft's AbstractContainerMenu: a menu's slots and the stack its user carries.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    public final int containerId;
    public final List<Slot> f_38839_ = new ArrayList<>();
    public ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        slot.index = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public abstract boolean m_6875_(Player player);

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.getBlockState(pos).m_60734_() == block
                && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0, true);
    }

    // The host's left click on a slot: picks its stack up, or puts the carried stack where the slot takes it.
    public void clicked(int slotId) {
        Slot slot = f_38839_.get(slotId);
        ItemStack inSlot = slot.m_7993_();
        if (carried.m_41619_()) {
            carried = slot.remove(inSlot.m_41613_());
        } else if (slot.m_5857_(carried)) {
            if (inSlot.m_41619_()) {
                slot.m_5852_(carried);
                carried = ItemStack.f_41583_;
            } else if (ItemStack.isSameItemSameTags(inSlot, carried)) {
                int moved = Math.min(carried.m_41613_(), inSlot.getMaxStackSize() - inSlot.m_41613_());
                ItemStack merged = inSlot.m_41777_();
                merged.m_41764_(inSlot.m_41613_() + moved);
                slot.m_5852_(merged);
                carried.m_41774_(moved);
            }
        }
    }
}
