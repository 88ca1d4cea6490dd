/*
 * Buyer-side menu for a player shop, built from a buffer holding the shop's position or directly
 * from its block entity. Only the position and level are kept, so the entity is not held after
 * construction and the validity check looks for the PLAYER_SHOP block at that position.
 */
package net.meltedor.dragoncommands.screen;

import net.meltedor.dragoncommands.block.ModBlocks;
import net.meltedor.dragoncommands.block.entity.costum.PlayerShopBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;

/**
 * The buyer's menu has no slots; its screen reads the shop at pos.
 */
public class PlayerShopBuyMenu extends AbstractContainerMenu {
    public final BlockPos pos;
    private final Level level;

    public PlayerShopBuyMenu(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        // The cast throws if the entity at the read position is not a PlayerShopBlockEntity.
        this(pContainerId, inv, (PlayerShopBlockEntity) inv.f_35978_.f_19853_.m_7702_(extraData.m_130135_()));
    }

    public PlayerShopBuyMenu(int pContainerId, Inventory inv, PlayerShopBlockEntity entity) {
        super(ModMenuTypes.PLAYER_SHOP_BUY_MENU.get(), pContainerId);
        pos = entity.m_58899_();
        level = inv.f_35978_.f_19853_;
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        return m_38889_(ContainerLevelAccess.m_39289_(level, pos), pPlayer, ModBlocks.PLAYER_SHOP.get());
    }
}
