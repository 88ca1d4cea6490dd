/*
 * Registers claim declare_war <player>, which puts the caller's claim and the target's claim at
 * war with each other. The war is recorded by claim name in both enemyKingdom lists.
 * CheckIfIsProtected reads those lists to let each side break blocks in the other's claim. The
 * change is saved to claims.json through SaveClaimData.
 */
package net.meltedor.dragoncommands.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.meltedor.dragoncommands.claims.ClaimClass;
import net.meltedor.dragoncommands.claims.ClaimRegister;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Player;

public class ClaimEnemyCommand {
    public ClaimEnemyCommand(CommandDispatcher<CommandSourceStack> dispatcher){
        dispatcher.register(Commands.m_82127_("claim")
                .then(Commands.m_82127_("declare_war")
                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                .executes(ctx -> DeclareWar(ctx.getSource(), EntityArgument.m_91474_(ctx, "player")))))
        );
    }

    private int DeclareWar(CommandSourceStack source, Player player) throws CommandSyntaxException {
        Player playerDeclaringWar = source.m_81375_();
        String playerD = playerDeclaringWar.m_7755_().getString();
        String playerR = player.m_7755_().getString();
        // Comparing the two names stops a player from declaring war on themselves.
        if (playerR.equals(playerD)) {
            source.m_81352_(new TextComponent("You can't declare war at yourself!"));
            return 0;
        }
        // Only the first claim owned by each player is used. The caller's claim is looked up
        // first, so a missing caller claim and a missing target claim produce different errors.
        for (ClaimClass c : ClaimRegister.claimData){
            if (c.owner.equals(playerD)){
                for (ClaimClass c2 : ClaimRegister.claimData){
                    if(c2.owner.equals(playerR)){
                        c.enemyKingdom.add(c2.claimName);
                        c2.enemyKingdom.add(c.claimName);
                        source.m_81354_(new TextComponent("You declared war at " + c2.claimName + " of king " + c2.owner), true);
                        player.m_6352_(new TextComponent("King " + c.owner + " from " + c.claimName + " declared war againest you!"), player.m_142081_());
                        // Each owner is removed from the other claim's allies, so neither player
                        // is listed as both ally and enemy.
                        c.allies.removeIf(n -> n.equals(playerR));
                        c2.allies.removeIf(n -> n.equals(playerD));
                        ClaimRegister.SaveClaimData();
                        return 1;
                    }
                }
                source.m_81352_(new TextComponent(playerR + " doesn't have a claim!"));
                return 0;
            }
        }
        source.m_81352_(new TextComponent("You don't have a claim!"));
        return  0;
    }
}
