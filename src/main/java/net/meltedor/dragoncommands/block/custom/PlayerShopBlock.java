/*
 * Shop block backed by a PlayerShopBlockEntity, whose owner name, stored money, currentItem,
 * sellAmount and openConfigMenu flag decide what a use does. If the shop is claimed and the user
 * isn't the owner, they get the buy menu, preceded by a packet with the shop's item and amount.
 * Otherwise, when m_6144_ holds, the block is destroyed. Failing that, stored money is paid out,
 * and if there is none the config menu opens and an unclaimed shop is claimed. Removing the block
 * makes the entity drop its contents, and the ticker forwards to the entity's static tick.
 */
package net.meltedor.dragoncommands.block.custom;

import net.meltedor.dragoncommands.block.entity.ModBlockEntities;
import net.meltedor.dragoncommands.block.entity.costum.PlayerShopBlockEntity;
import net.meltedor.dragoncommands.capabilities.player.PlayerEconomyProvider;
import net.meltedor.dragoncommands.networking.ModMessages;
import net.meltedor.dragoncommands.networking.packet.BlockEntityUpdateS2CPacket;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class PlayerShopBlock extends BaseEntityBlock {


    public PlayerShopBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }


    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Contents drop only when the new state belongs to a different block than the old one, so
        // a state change that keeps the block doesn't empty the shop.
        if(pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if(blockEntity instanceof PlayerShopBlockEntity) {
                ((PlayerShopBlockEntity) blockEntity).drops();
            }
        }

        // The base removal still runs after drops, with the entity's contents already spilled.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if(!pLevel.m_5776_()) {

            PlayerShopBlockEntity blockEntity = (PlayerShopBlockEntity) pLevel.m_7702_(pPos);
            // Ownership is compared by the player's name, which a team prefix doesn't change. An
            // empty owner means unclaimed, so any player falls through to the branches below.
            if (!(blockEntity.getOwner()).equals(pPlayer.m_7755_().getString()) && !blockEntity.getOwner().equals("")) {

                BlockEntity entity = pLevel.m_7702_(pPos);
                if(entity instanceof PlayerShopBlockEntity) {
                    PlayerShopBlockEntity e = (PlayerShopBlockEntity) entity;

                    // The flag is set before openGui, so it is already in place when this entity,
                    // as menu provider, is asked for its menu.
                    e.openConfigMenu = false;

                    // Sent before the menu opens, carrying the shop's currentItem, sellAmount and
                    // position, so the buyer's side has the offer when the screen appears.
                    ModMessages.sendToPlayer(new BlockEntityUpdateS2CPacket(e.currentItem, e.sellAmount, pPos), (ServerPlayer) pPlayer);
                    NetworkHooks.openGui(((ServerPlayer)pPlayer), (PlayerShopBlockEntity)entity, pPos);
                } else {
                    throw new IllegalStateException("Our Container provider is missing!");
                }

            } else if(pPlayer.m_6144_()) {
                // Reached only by the owner, or by anyone while the shop is unclaimed.
                pLevel.m_46961_(pPos, true);

            } else if(blockEntity.amountStored != 0) {
                // amountStored is zeroed inside the lambda, so a player without the economy
                // capability gets nothing and the money stays stored. Example: 250 stored gives
                // economy.add(250), the message "You received 250", and then 0 stored.
                pPlayer.getCapability(PlayerEconomyProvider.PLAYER_ECONOMY).ifPresent(economy -> {
                    economy.add(blockEntity.amountStored);
                    pPlayer.m_6352_(new TextComponent("You received " + blockEntity.amountStored), pPlayer.m_142081_());
                    blockEntity.amountStored = 0;
            });

            } else {

                // Reached by the owner, or by a user of an unclaimed shop, when nothing is stored
                // and m_6144_ doesn't hold.
                BlockEntity entity = pLevel.m_7702_(pPos);
                if(entity instanceof PlayerShopBlockEntity) {
                    ((PlayerShopBlockEntity) entity).openConfigMenu = true;
                    NetworkHooks.openGui(((ServerPlayer)pPlayer), (PlayerShopBlockEntity)entity, pPos);

                    // The first player to reach this branch on an unclaimed shop becomes its
                    // owner. From then on, everyone else is sent down the buy branch.
                    if(blockEntity.getOwner().equals("")) blockEntity.setOwner(pPlayer.m_7755_().getString());

                } else {
                    throw new IllegalStateException("Our Container provider is missing!");
                }
            }
        }

        // The same result as the bank block, so the click is consumed in both cases.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new PlayerShopBlockEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // A ticker is returned only when the requested type is the shop's own block entity type;
        // it delegates to the static PlayerShopBlockEntity.tick.
        return m_152132_(pBlockEntityType, ModBlockEntities.PLAYER_SHOP_ENTITY.get(), (level, position, state, playerShopBlockEntity) ->
                PlayerShopBlockEntity.tick(level, position, state, playerShopBlockEntity));
    }
}
