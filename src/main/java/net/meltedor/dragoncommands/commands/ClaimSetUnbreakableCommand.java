/*
 * Registers a command tree of claim, unbreakable, a boolean "bool" argument and a string "owner"
 * argument, and passes the parsed values to SetUnbreakable. That method only acts when m_20310_(4)
 * on the source's m_81375_ player is true. It scans the shared ClaimRegister.claimData list for
 * the first claim whose owner is the given name, sets that claim's unbreakable flag and then saves
 * the whole register through SaveClaimData.
 */
package net.meltedor.dragoncommands.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.meltedor.dragoncommands.claims.ClaimClass;
import net.meltedor.dragoncommands.claims.ClaimRegister;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.TextComponent;

public class ClaimSetUnbreakableCommand {

    public ClaimSetUnbreakableCommand(CommandDispatcher<CommandSourceStack> dispatcher) {

        dispatcher.register(Commands.m_82127_("claim")
                .then(Commands.m_82127_("unbreakable")
                        .then(Commands.m_82129_("bool", BoolArgumentType.bool())
                                .then(Commands.m_82129_("owner", StringArgumentType.string()).executes(ctx -> SetUnbreakable(ctx.getSource(), BoolArgumentType.getBool(ctx, "bool"),
                                                StringArgumentType.getString(ctx, "owner")))))));
    }

    /**
     * Returns 1 after changing one claim. Returns 0 when no owner matches, with no message sent,
     * or when the m_20310_ check fails.
     */
    private int SetUnbreakable(CommandSourceStack source, Boolean bool, String toSet) throws CommandSyntaxException {
        if (source.m_81375_().m_20310_(4)) {

            for (ClaimClass c: ClaimRegister.claimData) {
                // The owner match is exact and case-sensitive. Because of the early return, later
                // claims with the same owner are left untouched.
                if (c.owner.equals(toSet)) {
                    c.unbreakable = bool;
                    // The reply is sent before saving. For example, claimName base, owner p1 and
                    // bool false give "base property of p1 was set to unbreakable false".
                    source.m_81354_(new TextComponent(c.claimName + " property of " + c.owner + " was set to unbreakable " + bool.toString()), true);
                    ClaimRegister.SaveClaimData();

                    return 1;
                }
            }
            return 0;

        } else {
            source.m_81352_(new TextComponent("You are not a server operator"));
            return 0;
        }
    }

}
