/*
 * Backs the bank block: it holds no data of its own and only acts as a menu provider. It names the
 * screen "Bank" in white and opens a BankMenu bound to itself and to the requesting player's
 * inventory.
 */
package net.meltedor.dragoncommands.block.entity.costum;

import net.meltedor.dragoncommands.block.entity.ModBlockEntities;
import net.meltedor.dragoncommands.screen.BankMenu;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class BankBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Takes its type from ModBlockEntities.BANK_ENTITY, so it can only be built after that entry
     * has been registered.
     */
    public BankBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.BANK_ENTITY.get(), pPos, pBlockState);
    }

    @Override
    public Component m_5446_() { return new TextComponent("Bank").m_130940_(ChatFormatting.WHITE);}

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pInventory, Player pPlayer) { return new BankMenu(pContainerId, pInventory, this); }
}
