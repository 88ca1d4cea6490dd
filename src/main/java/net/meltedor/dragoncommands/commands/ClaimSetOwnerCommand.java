/*
 * Registers claim owner <owner> <newOwner>, which reassigns a claim to another player name and
 * saves the result. Only callers passing the level 4 check can use it.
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

public class ClaimSetOwnerCommand {
    public ClaimSetOwnerCommand(CommandDispatcher<CommandSourceStack> dispatcher){
        dispatcher.register(Commands.m_82127_("claim")
                .then(Commands.m_82127_("owner")
                .then(Commands.m_82129_("owner", StringArgumentType.string())
                .then(Commands.m_82129_("newOwner", StringArgumentType.string())
                        .executes(ctx -> SetOwner(ctx.getSource(), StringArgumentType.getString(ctx, "owner"), StringArgumentType.getString(ctx, "newOwner")))))))
        ;
    }

    private int SetOwner(CommandSourceStack source, String original, String toSet) throws CommandSyntaxException {
        // The level 4 check is made on the calling player from m_81375_. Callers who fail it get
        // the operator error and 0.
        if(source.m_81375_().m_20310_(4)){
            for(ClaimClass c : ClaimRegister.claimData){
                // Owner names are matched exactly, and only the first matching claim changes.
                // newOwner is stored exactly as typed.
                if (c.owner.equals(original)){
                    // Allies and enemy lists are left as they were. Wars still hold, because they
                    // refer to the claim name, not to its owner.
                    c.owner = toSet;
                    source.m_81354_(new TextComponent(c.claimName + " owner was set to " + toSet), true);
                    ClaimRegister.SaveClaimData();
                    return 1;
                }
            }
            source.m_81352_(new TextComponent("Owner not found!"));
            return 0;
        } else {
            source.m_81352_(new TextComponent("You are not a server operator"));
        }
        return 0;
    }
}
