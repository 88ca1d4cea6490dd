/*
 * Block that creates a BankBlockEntity at its position and carries a FACING property in its state.
 * The placement context chooses FACING, and the rotation and mirror overrides keep it consistent
 * when the block is transformed. Using the block opens the entity's menu for the player, provided
 * m_5776_ returns false.
 */
package net.meltedor.dragoncommands.block.custom;

import net.meltedor.dragoncommands.block.entity.costum.BankBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class BankBlock extends BaseEntityBlock {
    /**
     * The constructor sets this property on the default state, so it must also be declared on the
     * state definition.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public BankBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // North is the fallback facing for any state not produced by placement.
        m_49959_(m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // A placed block takes its facing from a direction read off the placement context, not
        // from the north default.
        return m_49966_().m_61124_(FACING, pContext.m_8125_());
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        // The mirror is turned into a rotation derived from the current facing and applied through
        // the state. FACING therefore follows the same path as an ordinary rotation.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new BankBlockEntity(pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // The base entity block's own render shape would leave the block undrawn, so the model is
        // requested explicitly.
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
            // The ServerPlayer cast and NetworkHooks.openGui run only when m_5776_ returns false.
            if(!level.m_5776_()) {
                BlockEntity entity = level.m_7702_(pos);
                if(entity instanceof BankBlockEntity) {
                    // Passing pos makes NetworkHooks write the block position into the open-menu
                    // data, so the receiving side can find the same block entity.
                    NetworkHooks.openGui(((ServerPlayer)player), (BankBlockEntity)entity, pos);
                } else {
                    // Any other entity, or none, at this position is treated as an error rather
                    // than ignored.
                    throw new IllegalStateException("Our Container provider is missing!");
                }
            }

        // The click is used up, so the held item is neither used nor placed as well.
        return InteractionResult.m_19078_(level.m_5776_());
    }
}
