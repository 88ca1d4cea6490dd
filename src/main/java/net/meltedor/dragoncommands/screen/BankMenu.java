/*
 * Menu for the bank block, built either from a buffer holding the bank's position or directly from
 * its block entity; both paths end in the second constructor. The entity and level are kept only
 * for the validity check, which ties the menu to the bank block at the entity's position.
 */
package net.meltedor.dragoncommands.screen;

import net.meltedor.dragoncommands.block.ModBlocks;
import net.meltedor.dragoncommands.block.entity.costum.BankBlockEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;

/**
 * The bank's menu has no slots; BankScreen sends its requests as packets.
 */
public class BankMenu extends AbstractContainerMenu {
    private final BankBlockEntity blockEntity;
    private final Level level;

    public BankMenu(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        // The cast throws if the entity found at the read position is not a BankBlockEntity.
        this(pContainerId, inv, (BankBlockEntity) inv.f_35978_.f_19853_.m_7702_(extraData.m_130135_()));
    }

    public BankMenu(int pContainerId, Inventory inv, BankBlockEntity entity) {
        super(ModMenuTypes.BANK_MENU.get(), pContainerId);
        blockEntity = entity;
        level = inv.f_35978_.f_19853_;
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        return m_38889_(ContainerLevelAccess.m_39289_(level, blockEntity.m_58899_()), pPlayer, ModBlocks.BANK.get());
    }
}
