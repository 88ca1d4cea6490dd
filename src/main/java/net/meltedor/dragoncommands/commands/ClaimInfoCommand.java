/*
 * Registers claim info <name>, which prints a claim's name, owner, smaller corner, allies and
 * enemies in gold text. The argument is matched against claim names first and against owners only
 * after that. So a claim whose name equals some player's name is shown instead of that player's
 * own claim.
 */
package net.meltedor.dragoncommands.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.meltedor.dragoncommands.claims.ClaimClass;
import net.meltedor.dragoncommands.claims.ClaimRegister;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.TextComponent;

public class ClaimInfoCommand {
    public ClaimInfoCommand(CommandDispatcher<CommandSourceStack> dispatcher){
        dispatcher.register(Commands.m_82127_("claim")
                .then(Commands.m_82127_("info")
                .then(Commands.m_82129_("name", StringArgumentType.string())
                .executes(ctx -> CheckClaimInfo(ctx.getSource(), StringArgumentType.getString(ctx, "name")))))
        );
    }

    private int CheckClaimInfo(CommandSourceStack source, String name) {
        // NoName only adds an explanatory note; the search below still runs, so a claim actually
        // named NoName is printed too.
        if(name.equals("NoName")){
            source.m_81354_(new TextComponent("NoName is the name of all kingdoms with no name. It isn't a valid name."), false);
        }
        for (ClaimClass c : ClaimRegister.claimData) {
            if(c.claimName.equals(name)){
                String allies = "";
                String enemies = "";
                // A comma and space follow every entry, including the last. An empty list prints
                // nothing after its label.
                for(String s : c.allies){
                    allies += s + ", ";
                }
                for(String s : c.enemyKingdom){
                    enemies += s + ", ";
                }
                // Only sX and sZ are shown, so the coordinates printed are the claim's smaller
                // corner, not its full extent.
                source.m_81354_(new TextComponent("\nClaim Name: " + c.claimName + " Owner: " + c.owner + "\n\n\nClaim Coordinates: X= " + c.sX + " Z= " + c.sZ + "\n\n\nAllies: " + allies + "\n\n\nEnemies: " + enemies).m_130940_(ChatFormatting.GOLD), false);
                return  1;
            }
        }
        // This owner fallback is reached only when no claim name matched.
        for (ClaimClass c : ClaimRegister.claimData) {
            if(c.owner.equals(name)){
                String allies = "";
                String enemies = "";
                for(String s : c.allies){
                    allies += s + ", ";
                }
                for(String s : c.enemyKingdom){
                    enemies += s + ", ";
                }
                source.m_81354_(new TextComponent("\nClaim Name: " + c.claimName + " Owner: " + c.owner + "\n\n\nClaim Coordinates: X= " + c.sX + " Z= " + c.sZ + "\n\n\nAllies: " + allies + "\n\n\nEnemies: " + enemies).m_130940_(ChatFormatting.GOLD), false);
                return  1;
            }
        }
        source.m_81354_(new TextComponent("No claim with this owner or name found!"), false);
        return  0;
    }
}
