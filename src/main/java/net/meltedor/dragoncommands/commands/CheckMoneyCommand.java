/*
 * Registers money balance, which shows the calling player's balance from the PlayerEconomy
 * capability.
 */
package net.meltedor.dragoncommands.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.meltedor.dragoncommands.capabilities.player.PlayerEconomyProvider;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Player;

public class CheckMoneyCommand {
    public CheckMoneyCommand(CommandDispatcher<CommandSourceStack> dispatcher){
        dispatcher.register(Commands.m_82127_("money")
                .then(Commands.m_82127_("balance")
                .executes(ctx -> CheckBalance(ctx.getSource()))));
    }

    /**
     * The source is read as a player through m_81375_, and its CommandSyntaxException passes up to
     * Brigadier. When the capability is absent, no message is sent, but 1 is still returned.
     */
    private int CheckBalance(CommandSourceStack source) throws CommandSyntaxException {
        Player player = source.m_81375_();
        player.getCapability(PlayerEconomyProvider.PLAYER_ECONOMY).ifPresent(d ->{
            source.m_81354_(new TextComponent("Balance: " + d.balance()), false);
        });
        return  1;
    }
}
