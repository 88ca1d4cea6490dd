/*
 * Registers the command money add <value> <player>, which credits the target's PlayerEconomy
 * capability when the caller passes the level 4 check.
 */
package net.meltedor.dragoncommands.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.meltedor.dragoncommands.capabilities.player.PlayerEconomyProvider;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Player;

public class AddMoneyCommand {
    public AddMoneyCommand(CommandDispatcher<CommandSourceStack> dispatcher){
        dispatcher.register(Commands.m_82127_("money")
                .then(Commands.m_82127_("add")
                .then(Commands.m_82129_("value", IntegerArgumentType.integer())
                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                .executes(ctx -> AddMoney(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "value"), EntityArgument.m_91474_(ctx, "player"))))))
        );
    }

    private int AddMoney(CommandSourceStack source, int value, Player player) {
        // Callers that fail the level 4 check get the operator error, and no balance changes.
        if(source.m_6761_(4)) {
            player.getCapability(PlayerEconomyProvider.PLAYER_ECONOMY).ifPresent(e ->{
                // Math.abs turns any negative value into a credit, so a value of -50 adds 50; this
                // command never removes money.
                e.add(Math.abs(value));
                source.m_81354_(new TextComponent("Amount added"), true);
            });
        } else {
            source.m_81352_(new TextComponent("You are not a server operator"));
        }
        // Returns 1 even when the caller is refused, or when the target lacks the capability, in
        // which case nothing is added and no reply is sent.
        return  1;
    }
}
