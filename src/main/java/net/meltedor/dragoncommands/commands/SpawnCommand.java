/*
 * Registers spawn with no arguments. It passes the three components of
 * DragonCommands.serverProperties.spawnPoint to m_6021_ on the source's m_81375_ player, then
 * replies.
 */
package net.meltedor.dragoncommands.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.meltedor.dragoncommands.DragonCommands;
import net.meltedor.dragoncommands.serverproperties.PropertiesClass;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;

public class SpawnCommand {

    public SpawnCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("spawn").executes(commandContext -> toSpawn(commandContext.getSource())));
    }

    private int toSpawn(CommandSourceStack source) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();

        // The point is read on every call, so a change made by spawn set applies on the next use
        // without any reload.
        PropertiesClass p = DragonCommands.serverProperties;

        // There is no m_20310_ check here, unlike in spawn set, so any source that yields a player
        // through m_81375_ can run it.
        player.m_6021_(p.spawnPoint.f_86214_, p.spawnPoint.f_86215_, p.spawnPoint.f_86216_);

        source.m_81354_(new TextComponent("Teleporting to spawn"), true);

        return 1;
    }

}
