/*
 * Keeps every claim in one shared static list, claimData, and handles creating claims, deleting
 * them and checking protection against that list. Each change is written to claims.json through
 * GsonSimplifier. When the acting player is a ServerPlayer, the whole list is also sent to all
 * clients in a ClaimDataS2CPacket. FromJson reads the file back as raw Gson maps. claimData must
 * be filled before DeleteClaim, CheckIfIsProtected or a successful RegisterNewClaim runs, since
 * each of them dereferences it.
 */
package net.meltedor.dragoncommands.claims;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.mojang.math.Vector3d;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Scanner;

import net.meltedor.dragoncommands.DragonCommands;
import net.meltedor.dragoncommands.gson.GsonSimplifier;
import net.meltedor.dragoncommands.networking.ModMessages;
import net.meltedor.dragoncommands.networking.packet.ClaimDataS2CPacket;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class ClaimRegister {
    public final static String path = "claims.json";
    public static List<ClaimClass> claimData;

    /**
     * Accepts the two opposite corners in either order: on each axis the larger value becomes b
     * and the smaller becomes s. For example, corners (10, -5) and (-2, 7) in X/Z give bX 10, sX
     * -2, bZ 7, sZ -5. The height component is never read.
     */
    public static void RegisterNewClaim(Vector3d coords1, Vector3d coords2, Player player) {
        String owner = player.m_7755_().getString();
        ClaimClass claimClass = new ClaimClass();
        claimClass.owner = owner;
        claimClass.bX = coords1.f_86214_ > coords2.f_86214_ ? coords1.f_86214_ : coords2.f_86214_;
        claimClass.sX = coords1.f_86214_ < coords2.f_86214_ ? coords1.f_86214_ : coords2.f_86214_;
        claimClass.bZ = coords1.f_86216_ > coords2.f_86216_ ? coords1.f_86216_ : coords2.f_86216_;
        claimClass.sZ = coords1.f_86216_ < coords2.f_86216_ ? coords1.f_86216_ : coords2.f_86216_;
        claimClass.claimName = player.m_5446_().getString() + "Claim";
        // Any text other than the exact word Success is a refusal reason; it is passed to the
        // player and the claim is not stored.
        String t = CanClaim(claimClass);
        if(!t.equals("Success")){
            player.m_6352_(new TextComponent(t), player.m_142081_());
        } else {
            claimData.add(claimClass);
            GsonSimplifier.ToJson(claimData, path);
            if(player instanceof ServerPlayer) {
                ModMessages.sendToAllPlayers(new ClaimDataS2CPacket(claimData));
            }
        }
    }

    /**
     * Returns Success or a refusal message. The checks run in order: area, then one claim per
     * owner, then overlap. With a null or empty list, only the area limit applies.
     */
    private static String CanClaim(ClaimClass currentClaim) {
        // Area is the product of the two spans, with no extra block added for the inclusive edges.
        // The example corners give 12 * 12 = 144; with a limit of 100, the message reports 44
        // excessive blocks.
        if((currentClaim.bX - currentClaim.sX) * (currentClaim.bZ - currentClaim.sZ) > DragonCommands.serverProperties.sizeOfCountry){
            return "Area too big: " + (((currentClaim.bX - currentClaim.sX) * (currentClaim.bZ - currentClaim.sZ)) - DragonCommands.serverProperties.sizeOfCountry) + " excessive blocks!";
        }
        if (claimData != null) {
            if (claimData.size() != 0) {
                for (int i = 0; i < claimData.size(); i++) {
                    if(claimData.get(i).owner.equals(currentClaim.owner)){
                        return "You already own a claim";
                    }
                }
                ClaimClass overlapedClaim = null;
                for (ClaimClass claim : claimData) {
                    // Two ranges overlap unless one starts strictly past the other's end. Ranges
                    // that only share an edge, such as 0..10 and 10..20, count as overlapping.
                    if (!(currentClaim.sX > claim.bX) && !(currentClaim.bX < claim.sX)) {
                        if (!(currentClaim.sZ > claim.bZ) && !(currentClaim.bZ < claim.sZ)) {
                            overlapedClaim = claim;
                            break;
                        }
                    }
                }
                if (overlapedClaim == null) {
                    return "Success";
                }
                return "Your claim overlaps with " + overlapedClaim.owner + ". The smallest X coordinate = " + overlapedClaim.sX + " The smallest Z coordinate = " + overlapedClaim.sZ + " Biggest X = " + overlapedClaim.bX + "Biggest Z = " + overlapedClaim.bZ + ". If your biggest is smaller then one of the smallest or one of your smallest is bigger then one of the biggest then you won't overlap.";
            } else {
                return "Success";
            }
        } else {
            return "Success";
        }
    }

    public static void SaveClaimData() {
        GsonSimplifier.ToJson(claimData, path);
    }

    /**
     * Removes the first claim whose owner matches the player. Returning straight after remove
     * means the loop never continues over the shifted list.
     */
    public static void DeleteClaim(Player player) {
        String owner = player.m_7755_().getString();
        if (claimData.size() != 0) {
            for (int i = 0; i < claimData.size(); i++) {
                ClaimClass c = claimData.get(i);
                if (c.owner.equals(owner)) {
                    claimData.remove(c);
                    GsonSimplifier.ToJson(claimData, path);
                    if(player instanceof ServerPlayer) {
                        ModMessages.sendToAllPlayers(new ClaimDataS2CPacket(claimData));
                    }
                    player.m_6352_(new TextComponent("Claim deleted successfully!"), player.m_142081_());
                    return;
                }
            }
            player.m_6352_(new TextComponent("You do not own a claim!"), player.m_142081_());
        } else {
            player.m_6352_(new TextComponent("You do not own a claim!"), player.m_142081_());
        }
    }

    /**
     * Lines are joined without separators, which JSON allows because line breaks only appear as
     * whitespace between tokens. A missing or empty file gives null rather than an empty list, and
     * each JSON object comes back as a LinkedTreeMap.
     */
    public static List<LinkedTreeMap> FromJson(String path) {
        String fromJson = "";
        try {
            File myObj = new File(path);
            if (myObj.exists()) {
                Scanner myReader = new Scanner(myObj);
                while (myReader.hasNextLine()) {
                    String data = myReader.nextLine();
                    fromJson += data;
                }
                myReader.close();
            }
        } catch (FileNotFoundException e) {
            System.out.println("No file found");
            e.printStackTrace();
        }
        if (!fromJson.equals("")) {
            return new Gson().fromJson(fromJson, new TypeToken<List<LinkedTreeMap>>() {
            }.getType());
        }
        return  null;
    }

    /**
     * Returns true when the player may not break at pos. pos's coordinates from m_123341_ and
     * m_123343_ are tested inclusively against each claim's X and Z ranges, in list order. The
     * first containing claim the player does not own decides the result. A claim the player owns
     * is passed over, so later overlapping claims are still checked.
     */
    public static boolean CheckIfIsProtected(Player player, BlockPos pos) {
        for (int i = 0; i < claimData.size(); i++) {
            ClaimClass currentClaim = claimData.get(i);
            if (pos.m_123341_() >= currentClaim.sX && pos.m_123341_() <= currentClaim.bX) {
                if (pos.m_123343_() >= currentClaim.sZ && pos.m_123343_() <= currentClaim.bZ) {
                    String name = player.m_7755_().getString();
                    if (!name.equals(currentClaim.owner)) {
                        // A player listed as an ally of this claim gets false at once.
                        for (String s : currentClaim.allies) {
                            if (s.equals(name)) {
                                return false;
                            }
                        }
                        // Wars are stored as claim names, so each name is looked up in claimData.
                        // The owner and allies of any claim at war with this one may break here. A
                        // name with no matching claim is skipped.
                        for (String s : currentClaim.enemyKingdom) {
                            ClaimClass enemyKingdom = null;
                            for (ClaimClass c : claimData) {
                                if (c.claimName.equals(s)) {
                                    enemyKingdom = c;
                                    break;
                                }
                            }
                            if (enemyKingdom != null) {
                                if (name.equals(enemyKingdom.owner)) {
                                    return false;
                                } else {
                                    for (String a : enemyKingdom.allies){
                                        if(name.equals(a)) {
                                            return false;
                                        }
                                    }
                                }
                            }
                        }
                        player.m_6352_(new TextComponent("You are not trusted in " + currentClaim.claimName + " property of king " + currentClaim.owner), player.m_142081_());
                        // Everyone else gets the warning. The result follows the claim's
                        // unbreakable flag, so a claim with the flag set to false reports the
                        // trespass but does not block it.
                        return currentClaim.unbreakable;
                    }
                }
            }
        }
        return false;
    }
}
