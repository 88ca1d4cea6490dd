/*
 * Registers money set <value> <player>. When the caller's m_81375_ player passes m_20310_(4), it
 * overwrites the target's balance in the economy capability. The balance is replaced, not
 * adjusted, and on success both the caller and the target get a message.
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

public class SetMoneyCommand {

    public SetMoneyCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("money")
                .then(Commands.m_82127_("set")
                        .then(Commands.m_82129_("value", IntegerArgumentType.integer())
                                .then(Commands.m_82129_("player", EntityArgument.m_91466_()).executes(ctx -> SetMoney(ctx.getSource(), EntityArgument.m_91474_(ctx, "player"), IntegerArgumentType.getInteger(ctx, "value")))))));
    }

    private int SetMoney(CommandSourceStack source, Player toSet, int amount) throws CommandSyntaxException {
        // Any CommandSyntaxException from m_81375_ propagates to the dispatcher, as the method
        // declares.
        if (source.m_81375_().m_20310_(4)) {
            // When the target lacks the capability, nothing changes and no message is sent, yet
            // the method still returns 1.
            toSet.getCapability(PlayerEconomyProvider.PLAYER_ECONOMY).ifPresent(data -> {
                data.setBalance(amount);
                source.m_81354_(new TextComponent("Set amount " + amount), true);
                // The target is sent the message with its own m_142081_ value as the second
                // argument.
                toSet.m_6352_(new TextComponent("Your money was set to " + amount), toSet.m_142081_());
            });
        }
        else {source.m_81352_(new TextComponent("You are not a server operator!"));return 0;}

        return 1;
    }

}
