// Stand-in for Minecraft's CommandSourceStack: who runs a command, at which permission level, and who is told.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final Entity entity;
    private final int permissionLevel;
    private final MinecraftServer server;

    public CommandSourceStack(Entity entity, int permissionLevel, MinecraftServer server) {
        this.entity = entity;
        this.permissionLevel = permissionLevel;
        this.server = server;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public void m_81352_(Component message) {
        // Sent as is, unlike Minecraft, which colours a failure red.
        tell(message);
    }

    /**
     * allowLogging is ignored: unlike Minecraft, operators and the log are not told.
     */
    public void m_81354_(Component message, boolean allowLogging) {
        tell(message);
    }

    private void tell(Component message) {
        if (entity != null) entity.m_6352_(message, entity.m_142081_());
        else System.out.println("[Server] " + message.getString());
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    public MinecraftServer getServer() {
        return server;
    }
}
