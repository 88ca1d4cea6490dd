/*
 * Registers claim trust <name>, which lets the calling player add a name to the allies of a claim
 * they own in the shared ClaimRegister.claimData list. The caller is resolved through m_81375_,
 * and the owner key taken from that player is compared with each claim's owner. A match changes
 * that claim, saves the register and replies; otherwise the caller is told they own no claim.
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

public class ClaimTrustCommand {

    public ClaimTrustCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
        
        dispatcher.register(Commands.m_82127_("claim")
                .then(Commands.m_82127_("trust")
                        .then(Commands.m_82129_("name", StringArgumentType.string()).executes((ctx) -> TrustCommand(ctx.getSource(), StringArgumentType.getString(ctx, "name"))))));
    }

    /**
     * The owner key is the caller's m_7755_ name, so trust only works when it equals the stored
     * owner exactly. Only the first matching claim gets the name, and it is saved before the
     * reply.
     */
    private int TrustCommand(CommandSourceStack source, String name) {
        ServerPlayer player = null;
        try {
            player = source.m_81375_();
            String owner = player.m_7755_().getString();
            for (ClaimClass c: ClaimRegister.claimData) {
                if (c.owner.equals(owner)) {
                    // The name is stored exactly as typed, without being checked against any
                    // player.
                    c.allies.add(name);
                    ClaimRegister.SaveClaimData();
                    source.m_81354_(new TextComponent("Trusted " + name), true);
                    return 1;
                }
            }
        } catch (CommandSyntaxException e) {
            // A CommandSyntaxException from m_81375_ is rethrown unchecked, so it escapes as a
            // RuntimeException rather than a Brigadier syntax error, and the "don't own a claim"
            // reply is never sent.
            throw new RuntimeException(e);
        }

        // Reached only when the loop finds no claim with this owner, which includes the case of an
        // empty claimData.
        source.m_81352_(new TextComponent("You don't own a claim"));
        return 0;
    }

}
