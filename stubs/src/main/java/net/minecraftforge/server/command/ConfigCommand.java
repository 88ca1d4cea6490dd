// Stand-in for Forge's ConfigCommand: Forge's own /config command, which the stand-in does not rebuild.
package net.minecraftforge.server.command;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;

public class ConfigCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
    }
}
