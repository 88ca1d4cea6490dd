// Stand-in for Minecraft's ServerPlayer: a player on the server, with its operator level and its client's twin.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final MinecraftServer server;
    // The same player as its client sees it, in the client's level.
    public final LocalPlayer client;

    public ServerPlayer(MinecraftServer server, Level level, String name) {
        super(level, name);
        this.server = server;
        client = new LocalPlayer(Minecraft.m_91087_().f_91073_, name, this);
    }

    @Override
    public boolean m_20310_(int level) {
        return server.getProfilePermissions(this) >= level;
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, server.getProfilePermissions(this), server);
    }

    // The host's breaking of a block by this player: a cancelled BreakEvent leaves the block.
    public boolean breakBlock(BlockPos pos) {
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(pos, this))) return false;
        return f_19853_.m_46961_(pos, true);
    }
}
