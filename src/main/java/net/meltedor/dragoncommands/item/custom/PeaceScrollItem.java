/*
 * A single-stack item that works as a two-step peace contract between claim owners. On its first
 * main-hand use it records the user's m_7755_() string under "p1" in the held stack's tag. A later
 * use by a different claim owner removes each side's claim name from the other's enemyKingdom and
 * saves with ClaimRegister.SaveClaimData(). Owners are matched against the shared
 * ClaimRegister.claimData list, and nothing happens unless the hand is MAIN_HAND and
 * level.m_5776_() is false.
 */
package net.meltedor.dragoncommands.item.custom;

import net.meltedor.dragoncommands.claims.ClaimClass;
import net.meltedor.dragoncommands.claims.ClaimRegister;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PeaceScrollItem extends Item {
    public PeaceScrollItem(Properties properties) {
        super(properties);
    }

    // First claim owner signs the scroll; a second claim owner using it ends the war between both claims
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if(!level.m_5776_() && hand == InteractionHand.MAIN_HAND){
            CompoundTag nbt = player.m_21205_().m_41784_();
            if(nbt.m_128461_("p1").isEmpty()){
                String p = player.m_7755_().getString();
                // To sign, the user only needs to own at least one claim. The loop returns at the
                // first claim whose owner matches.
                for(ClaimClass c : ClaimRegister.claimData){
                    if(c.owner.equals(p)) {
                        nbt.m_128359_("p1", player.m_7755_().getString());
                        player.m_6352_(new TextComponent("You signed the contract!"), player.m_142081_());
                        return super.m_7203_(level, player, hand);
                    }
                }
                player.m_6352_(new TextComponent("You don't own a claim!"), player.m_142081_());
            }
            else {
                String p1 = nbt.m_128461_("p1");
                String p2 = player.m_7755_().getString();
                Player p1P = null;
                // p1P is used only to send messages. It stays null when the signer is not among
                // the players from level.m_6907_(), and then only the current user is told the
                // outcome.
                for(Player p : level.m_6907_()){
                    if(p.m_7755_().getString().equals(p1)) p1P = p;
                }
                // This same-name check runs before any claim lookup, so a signer who uses their
                // own scroll again only gets this message, and the scroll keeps its "p1" tag.
                if(p1.equals(p2)) {
                    player.m_6352_(new TextComponent("You can't make peace with yourself with a minecraft item! xD"), player.m_142081_());
                    return super.m_7203_(level, player, hand);
                }
                // The nested loops pair the first claim the signer owns with the first claim the
                // user owns, and only that pair is changed. For example, if the signer owns A and
                // B and the user owns C, then A and C drop each other and B keeps its enemies.
                for(ClaimClass c : ClaimRegister.claimData){
                    if(c.owner.equals(p1)){
                        for(ClaimClass c2 : ClaimRegister.claimData){
                            if(c2.owner.equals(p2)){
                                // The removal is done in both directions so the peace is
                                // symmetric. A name that isn't in a list leaves that list
                                // unchanged.
                                c.enemyKingdom.remove(c2.claimName);
                                c2.enemyKingdom.remove(c.claimName);
                                if(p1P != null)
                                    p1P.m_6352_(new TextComponent("Peace was made with " + c2.claimName), p1P.m_142081_());
                                player.m_6352_(new TextComponent("Peace was made with " + c.claimName), player.m_142081_());
                                // The scroll is used up only on success. On the failure path below
                                // it stays in hand with its signature.
                                player.m_21205_().m_41774_(1);
                                ClaimRegister.SaveClaimData();
                                return super.m_7203_(level, player, hand);
                            }
                        }
                    }
                }
                // This is reached only when no pair was found, meaning the signer or the user owns
                // no claim in claimData. The "p1" tag is kept.
                if(p1P != null)
                    p1P.m_6352_(new TextComponent("One of you don't own a claim!"), p1P.m_142081_());
                player.m_6352_(new TextComponent("One of you don't own a claim!"), player.m_142081_());
            }
        }
        return super.m_7203_(level, player, hand);
    }
}
