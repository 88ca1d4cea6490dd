/*
 * Registers spawn set. For a player that passes m_20310_(4), it stores that player's m_20185_,
 * m_20186_ and m_20189_ values as spawnPoint in the shared DragonCommands.serverProperties, then
 * writes the whole properties object to a file as JSON using Gson.
 */
package net.meltedor.dragoncommands.commands;

import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.math.Vector3d;

import java.io.FileWriter;
import java.io.IOException;

import net.meltedor.dragoncommands.DragonCommands;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Player;

public class SetSpawnCommand {

    public SetSpawnCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("spawn")
                .then(Commands.m_82127_("set").executes(ctx -> setSpawn(ctx.getSource()))));
    }

    private int setSpawn(CommandSourceStack source) throws CommandSyntaxException {
        Player player = source.m_81375_();

        if (player.m_20310_(4)) {

            // The in-memory value is replaced before the write. If writing fails, the new spawn
            // stays in effect for this run while the file keeps the old one.
            DragonCommands.serverProperties.spawnPoint = new Vector3d(player.m_20185_(), player.m_20186_(), player.m_20189_());

            // The relative path resolves against the process working directory. FileWriter
            // truncates any existing file, so the JSON is rewritten in full each time.
            try (FileWriter file = new FileWriter("dragoncommandsProperties.json")) {
                file.write(new Gson().toJson(DragonCommands.serverProperties));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

            // Reached only after the file has been written and closed without error.
            source.m_81354_(new TextComponent("Spawn point set!"), true);

            return 1;
        }

        source.m_81352_(new TextComponent("You are not a server operator!"));

        return 0;
    }

}
