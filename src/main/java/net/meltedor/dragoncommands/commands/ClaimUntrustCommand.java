/*
 * Registers claim untrust <name>, the reverse of trust: the calling player's owner key selects
 * their claim in ClaimRegister.claimData, and the name is removed from that claim's allies.
 * SaveClaimData runs only when the removal actually changed the collection, so a failed untrust
 * leaves the saved data as it was.
 */
package net.meltedor.dragoncommands.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.meltedor.dragoncommands.claims.ClaimClass;
import net.meltedor.dragoncommands.claims.ClaimRegister;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;

public class ClaimUntrustCommand {

    public ClaimUntrustCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("claim")
                .then(Commands.m_82127_("untrust")
                        .then(Commands.m_82129_("name", StringArgumentType.string()).executes((ctx) -> UntrustCommand(ctx.getSource(), StringArgumentType.getString(ctx, "name"))))));

    }

    /**
     * As with trust, the owner key is the caller's m_7755_ name and only the first matching
     * claim is examined. There are two distinct failures, each returning 0: no owned claim, and a
     * name that is not trusted.
     */
    private int UntrustCommand(CommandSourceStack source, String name) {
        ServerPlayer player = null;
        try {
            player = source.m_81375_();
            String owner = player.m_7755_().getString();
            for (ClaimClass c: ClaimRegister.claimData) {
                if (c.owner.equals(owner)) {
                    // The boolean from remove says whether the name was present, so it also serves
                    // as the check that the name was trusted. Matching uses equals, so a name
                    // typed in a different case is reported as not trusted.
                    boolean success = c.allies.remove(name);
                    if (success) {
                        ClaimRegister.SaveClaimData();

                        source.m_81354_(new TextComponent("Untrusted " + name), true);
                        return 1;
                    } else {
                        source.m_81352_(new TextComponent("You didn't trust " + name));

                        return 0;
                    }
                }
            }
        } catch (CommandSyntaxException e) {
            // As in trust, the checked exception is rethrown unchecked, and neither reply below is
            // sent.
            throw new RuntimeException(e);
        }

        // Sent when no claim has the caller as owner, which includes an empty claimData.
        source.m_81352_(new TextComponent("You don't own a claim"));

        return 0;
    }

}
