// Stand-in for Minecraft's BlockPlaceContext: who places what in which hand, and where.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BlockPlaceContext {
    private final Player player;
    private final InteractionHand hand;
    private final BlockPos pos;

    public BlockPlaceContext(Player player, InteractionHand hand, BlockPos pos) {
        this.player = player;
        this.hand = hand;
        this.pos = pos;
    }

    public Direction m_8125_() {
        return player.getDirection();
    }

    public Player getPlayer() {
        return player;
    }

    public Level getLevel() {
        return player.f_19853_;
    }

    /**
     * Minecraft moves to the clicked face's neighbour unless the clicked block is replaceable;
     * this stub does not.
     */
    public BlockPos getClickedPos() {
        return pos;
    }

    public ItemStack getItemInHand() {
        return player.getItemInHand(hand);
    }
}
