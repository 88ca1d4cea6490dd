/*
 * Owner-side shop menu: ShopSlot slots over the shop entity's item handler, each also given the
 * entity, followed by ordinary slots over the player's inventory. Only position and level are
 * kept, for the PLAYER_SHOP validity check.
 */
package net.meltedor.dragoncommands.screen;

import net.meltedor.dragoncommands.block.ModBlocks;
import net.meltedor.dragoncommands.block.entity.costum.PlayerShopBlockEntity;
import net.meltedor.dragoncommands.screen.slot.ShopSlot;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.CapabilityItemHandler;

/**
 * The owner's menu: the shop's nine slots, then the player's 36 inventory slots to move stock
 * from.
 */
public class PlayerShopMenu extends AbstractContainerMenu {
    public final BlockPos pos;
    private final Level level;

    public PlayerShopMenu(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        this(pContainerId, inv, (PlayerShopBlockEntity) inv.f_35978_.f_19853_.m_7702_(extraData.m_130135_()));
    }

    public PlayerShopMenu(int pContainerId, Inventory inv, PlayerShopBlockEntity entity) {
        super(ModMenuTypes.PLAYER_SHOP_MENU.get(), pContainerId);
        pos = entity.m_58899_();
        level = inv.f_35978_.f_19853_;

        // Without an item handler no shop slots are added, so the player's slots take menu indices
        // 0 to 35 instead of 9 to 44.
        entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(handler -> {
            for (int i = 0; i < 9; i++) {
                m_38897_(new ShopSlot(handler, i, 8 + i * 18, 50, entity));
            }
        });
        for (int i = 0; i < 36; i++) {
            // Indices 0 to 8 sit at y 142; the rest at 66 + (i / 9) × 18, so index 9 is at y 84,
            // 18 at 102 and 27 at 120, while x is 8 + (i mod 9) × 18.
            m_38897_(new Slot(inv, i, 8 + i % 9 * 18, i < 9 ? 142 : 66 + i / 9 * 18));
        }
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        return m_38889_(ContainerLevelAccess.m_39289_(level, pos), pPlayer, ModBlocks.PLAYER_SHOP.get());
    }
}
