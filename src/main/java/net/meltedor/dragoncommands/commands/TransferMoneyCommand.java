/*
 * Registers money send <amount> <player>, which moves funds from the calling player to another
 * player through their economy capabilities. The sender's remove runs first and decides the
 * outcome. Only when it succeeds is the receiver's capability looked up and credited, and then
 * each side gets a message naming the other.
 */
package net.meltedor.dragoncommands.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.meltedor.dragoncommands.capabilities.player.PlayerEconomyProvider;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Player;

public class TransferMoneyCommand {

    public TransferMoneyCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("money")
                .then(Commands.m_82127_("send")
                        .then(Commands.m_82129_("amount", IntegerArgumentType.integer(1))
                                .then(Commands.m_82129_("player", EntityArgument.m_91466_()).executes(ctx -> SendMoney(ctx.getSource(), EntityArgument.m_91474_(ctx, "player"), IntegerArgumentType.getInteger(ctx, "amount")))))));
    }

    private int SendMoney(CommandSourceStack source, Player toSend, int amount) throws CommandSyntaxException {
        Player player = source.m_81375_();
        player.getCapability(PlayerEconomyProvider.PLAYER_ECONOMY).ifPresent(senderData -> {
            // The boolean from remove picks the branch. If it is false, the receiver is never
            // looked up and only the funds error is sent.
            boolean sent = senderData.remove(amount);

            if (sent) {
                toSend.getCapability(PlayerEconomyProvider.PLAYER_ECONOMY).ifPresent(receiverData -> {
                    receiverData.add(amount);
                    source.m_81354_(new TextComponent("You sent " + amount + " to " + toSend.m_5446_().getString()), true);
                    // Both names come from m_5446_. As in money set, the receiver's message uses
                    // the receiver's own m_142081_ value as the second argument.
                    toSend.m_6352_(new TextComponent("You received " + amount + " from " + player.m_5446_().getString()), toSend.m_142081_());

                });
            } else {
                source.m_81352_(new TextComponent("You don't have enough funds!"));
            }

        });

        // Returns 1 whether the transfer happened, failed for lack of funds, or found no sender
        // capability.
        return 1;
    }

}
