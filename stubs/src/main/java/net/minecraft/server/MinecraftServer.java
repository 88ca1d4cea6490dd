// Stand-in for Minecraft's integrated server: its level, players, operators and command dispatcher.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.ModLoader;

public class MinecraftServer {
    private static MinecraftServer current;
    public final Level level = new Level(false);
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<String> operators;

    // Loads the mods once per process, then starts as the client's integrated server with these operators.
    public MinecraftServer(String... operators) {
        ModLoader.loadMods();
        this.operators = Set.of(operators);
        current = this;
        level.mirror = Minecraft.m_91087_().f_91073_ = new Level(true);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(this));
    }

    public static MinecraftServer getCurrent() {
        return current;
    }

    public int getProfilePermissions(Player player) {
        // Operators always get level 4 here; Minecraft reads each operator's level from its ops
        // list.
        return operators.contains(player.m_7755_().getString()) ? 4 : 0;
    }

    public List<ServerPlayer> getPlayerList() {
        return players;
    }

    public ServerPlayer getPlayer(String name) {
        return players.stream().filter(p -> p.m_7755_().getString().equals(name)).findFirst().orElse(null);
    }

    public ServerPlayer join(String name) {
        ServerPlayer player = add(new ServerPlayer(this, level, name));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    // After a death a new player object takes the old one's place, and Forge posts Clone.
    public ServerPlayer respawn(ServerPlayer old) {
        players.remove(old);
        level.removePlayer(old);
        old.client.f_19853_.removePlayer(old.client);
        ServerPlayer player = add(new ServerPlayer(this, level, old.m_7755_().getString()));
        // Nothing but the name is carried over to the new player and no PlayerRespawnEvent
        // follows, unlike Minecraft, which restores the old player's data into the new one.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, true));
        return player;
    }

    private ServerPlayer add(ServerPlayer player) {
        players.add(player);
        level.m_7967_(player);
        player.client.f_19853_.m_7967_(player.client);
        return player;
    }

    // Runs a command a player typed; what goes wrong is told to that player, as the game does.
    public int runCommand(ServerPlayer player, String command) {
        CommandSourceStack source = player.createCommandSourceStack();
        try {
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            // Only the message is sent; Minecraft also shows where in the command the error lies.
            source.m_81352_(new TextComponent(e.getMessage()));
        } catch (RuntimeException e) {
            source.m_81352_(new TextComponent("An unexpected error occurred trying to execute that command: " + e));
        }
        return 0;
    }
}
