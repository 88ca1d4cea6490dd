// Stand-in for Minecraft's Level: block states, block entities, entities and players of one world.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private final boolean isClientSide;
    // The client's copy of a server level, which gets every block change, as chunk updates would bring it.
    public Level mirror;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    private final List<Player> players = new ArrayList<>();

    public Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean m_5776_() {
        return isClientSide;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    // The old block's onRemove runs; a block entity is made through the new block when it has none.
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Minecraft uses the flags for neighbour updates and client syncing; this stub ignores
        // them beyond passing them to the mirror.
        BlockState old = getBlockState(pos);
        if (old.equals(state)) return false;
        blocks.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        if (state.m_60734_() instanceof EntityBlock block && !blockEntities.containsKey(pos)) {
            BlockEntity blockEntity = block.m_142194_(pos, state);
            if (blockEntity != null) {
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
                blockEntity.onLoad();
            }
        }
        if (mirror != null) mirror.m_7731_(pos, state, flags);
        return true;
    }

    public boolean m_46961_(BlockPos pos, boolean drop) {
        // Minecraft drops the block's items when drop is true and leaves the fluid's block in
        // place; this stub ignores drop and always puts air.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null) removed.setRemoved();
    }

    public boolean m_7967_(Entity entity) {
        if (entity instanceof Player player) players.add(player);
        else entities.add(entity);
        return true;
    }

    public void removePlayer(Player player) {
        players.remove(player);
    }

    public List<? extends Player> m_6907_() {
        return players;
    }
}
