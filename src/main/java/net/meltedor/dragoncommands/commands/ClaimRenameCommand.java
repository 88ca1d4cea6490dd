/*
 * Registers claim rename <name>, which renames the caller's claim while keeping its war links.
 * enemyKingdom lists refer to claims by name, so every claim at war with the caller has the old
 * name replaced by the new one before the rename. The result is then saved to claims.json.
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

public class ClaimRenameCommand {
    public ClaimRenameCommand(CommandDispatcher<CommandSourceStack> dispatcher){
        dispatcher.register(Commands.m_82127_("claim")
                .then(Commands.m_82127_("rename")
                .then(Commands.m_82129_("name", StringArgumentType.string())
                .executes(ctx -> RenameCommmand(ctx.getSource(), StringArgumentType.getString(ctx, "name")))))
        );
    }

    private int RenameCommmand(CommandSourceStack source, String name) {
        ServerPlayer player = null;
        try {
            System.out.println(name.length());
            // Names of up to 25 characters pass, which matches the length limit used for claim
            // names in ClaimClass.toPacketBuffer.
            if (name.length() > 25) {
                source.m_81352_(new TextComponent("The name need to have less then 25 chars."));
                return 0;
            }
            player = source.m_81375_();
            String owner = player.m_7755_().getString();
            for (ClaimClass c : ClaimRegister.claimData) {
                if (c.owner.equals(owner)) {
                    // The taken check covers every claim, including the caller's own, so renaming
                    // to the current name is refused too.
                    for (ClaimClass claim : ClaimRegister.claimData) {
                        if (claim.claimName.equals(name)) {
                            source.m_81352_(new TextComponent("That name is already taken."));
                            return 0;
                        }
                    }
                    // Only the other claims' lists change. The caller's own enemyKingdom holds the
                    // enemies' names and stays valid. remove deletes one occurrence of the old
                    // name.
                    for (String s : c.enemyKingdom) {
                        for (ClaimClass c2 : ClaimRegister.claimData) {
                            if (c2.claimName.equals(s)) {
                                c2.enemyKingdom.remove(c.claimName);
                                c2.enemyKingdom.add(name);
                            }
                        }
                    }
                    c.claimName = name;
                    ClaimRegister.SaveClaimData();
                    source.m_81354_(new TextComponent("Claim name changed to " + name), true);
                    return  1;
                }
            }
            source.m_81354_(new TextComponent("You don't own a claim"), true);
            return 0;
        }  catch (CommandSyntaxException e) {
            throw new RuntimeException(e);
        }
    }
}
