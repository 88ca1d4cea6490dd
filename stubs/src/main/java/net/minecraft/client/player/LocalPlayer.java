// Stand-in for Minecraft's LocalPlayer: the client's own player, twin of a ServerPlayer in one JVM.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public final ServerPlayer serverPlayer;

    public LocalPlayer(Level level, String name, ServerPlayer serverPlayer) {
        super(level, name);
        this.serverPlayer = serverPlayer;
    }
}
