// Stand-in for Minecraft's BlockItem: an item that places its block.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    @Override
    public String getDescriptionId() {
        return "block." + getRegistryName().m_135827_() + "." + getRegistryName().m_135815_();
    }

    // The host's placing of the block held in hand; a cancelled place event leaves the world as it was.
    public InteractionResult place(BlockPlaceContext context) {
        BlockState state = block.m_5573_(context);
        if (state == null || MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(context.getClickedPos(), context.getPlayer())))
            return InteractionResult.FAIL;
        context.getLevel().m_7731_(context.getClickedPos(), state, 11);
        context.getItemInHand().m_41774_(1);
        return InteractionResult.m_19078_(context.getLevel().m_5776_());
    }
}
