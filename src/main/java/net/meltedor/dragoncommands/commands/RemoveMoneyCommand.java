/*
 * Registers money remove <value> <player>. When the source passes m_6761_(4), it subtracts the
 * absolute value from the target player's economy capability, found through
 * PlayerEconomyProvider.PLAYER_ECONOMY. The boolean from remove says whether the balance covered
 * the amount, and that chooses the reply.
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

public class RemoveMoneyCommand {

    public RemoveMoneyCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("money")
                .then(Commands.m_82127_("remove")
                        .then(Commands.m_82129_("value", IntegerArgumentType.integer())
                                .then(Commands.m_82129_("player", EntityArgument.m_91466_()).executes(ctx -> RemoveMoney(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "value"), EntityArgument.m_91474_(ctx, "player"))))
                        )));

    }

    private int RemoveMoney (CommandSourceStack source, int value, Player player) {
        // The check is made on the source directly, so no player has to be resolved through
        // m_81375_ first.
        boolean op = source.m_6761_(4);

        if (op) {
            // If the target has no such capability, ifPresent skips the lambda and no reply is
            // sent.
            player.getCapability(PlayerEconomyProvider.PLAYER_ECONOMY).ifPresent(data -> {

                // Math.abs makes the sign irrelevant: -50 and 50 both remove 50. Integer.MIN_VALUE
                // has no positive counterpart, so it reaches remove unchanged.
                boolean success = data.remove(Math.abs(value));

                if (success) {
                    source.m_81354_(new TextComponent("Amount taken"), true);
                } else {
                    source.m_81352_(new TextComponent("Player doesn't have enough funds!"));
                }
            });
        }
        else {
            source.m_81352_(new TextComponent("You are not a server operator"));
        }

        // The result is 1 in every branch, including refusal and insufficient funds.
        return 1;
    }

}
