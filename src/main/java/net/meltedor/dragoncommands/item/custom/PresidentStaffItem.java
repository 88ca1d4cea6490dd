/*
 * A staff that either edits claims or draws their outlines, chosen by player.m_6144_(). In
 * RegisterNewClaim, which runs when level.m_5776_() is false, the first main-hand use stores the
 * floored player position in the stack's "stored_coords" int array. The second use passes that
 * corner and the current floored position to ClaimRegister.RegisterNewClaim, then clears the tag.
 * An off-hand use calls ClaimRegister.DeleteClaim. ShowClaims runs only when level.m_5776_() is
 * true and sets blocks along the edges of every claim in ClaimRegister.claimData, switching
 * between two block states on successive uses.
 */
package net.meltedor.dragoncommands.item.custom;

import com.mojang.math.Vector3d;

import net.meltedor.dragoncommands.claims.ClaimClass;
import net.meltedor.dragoncommands.claims.ClaimRegister;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class PresidentStaffItem extends Item {
    /**
     * Whether this key is present on the held stack is the only record that a first corner is
     * waiting for its second.
     */
    private final String tagName = "stored_coords";
    public PresidentStaffItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Each helper checks the hand and level.m_5776_() itself, so this dispatch only picks
        // between the two modes.
        if(player.m_6144_()){
            ShowClaims(level, player, hand);
        }
        else{
            RegisterNewClaim(level, player, hand);
        }

        return super.m_7203_(level, player, hand);
    }

    // Main hand: first use stores a corner, second use registers the claim; off hand deletes the player's claim
    private void RegisterNewClaim(Level level, Player player, InteractionHand hand){
        if (!level.m_5776_()) {
            if(hand == InteractionHand.MAIN_HAND){
                CompoundTag nbt = player.m_21205_().m_41784_();
                if(!nbt.m_128441_(tagName)){
                    int[] temp = new int[3];
                    // Each axis is floored before the cast, so an x of -0.5 is stored as -1 and
                    // not the 0 a bare int cast would give.
                    temp[0] = (int)Math.floor(player.m_20185_());
                    temp[1] = (int)Math.floor(player.m_20186_());
                    temp[2] = (int)Math.floor(player.m_20189_());
                    nbt.m_128385_(tagName, temp);
                    player.m_6352_(new TextComponent("Coords: " + temp[0] + " "  + temp[1] + " "  + temp[2] ), player.m_142081_());
                }
                else {
                    int[] temp = nbt.m_128465_(tagName);
                    player.m_6352_(new TextComponent("Coords1: " + temp[0] + " " + temp[1]  + " "  +temp[2] + " Coords2: " + Math.floor(player.m_20185_()) + " " + Math.floor(player.m_20186_()) + " " + Math.floor(player.m_20189_()) ), player.m_142081_());
                    // The corners are passed in the order they were taken, the stored one first
                    // and the current position second.
                    ClaimRegister.RegisterNewClaim(new Vector3d(temp[0], temp[1], temp[2]), new Vector3d(Math.floor(player.m_20185_()), Math.floor(player.m_20186_()), Math.floor(player.m_20189_())), player);
                    // Clearing the tag after registering means the next main-hand use stores a new
                    // first corner instead of reusing the old one.
                    nbt.m_128473_(tagName);
                }
            }
            // An off-hand use ignores any stored corner and leaves the tag as it is.
            if(hand == InteractionHand.OFF_HAND){
                ClaimRegister.DeleteClaim(player);
            }
        }
    }

    // Toggles a client-side outline of all claims at a remembered height
    private void ShowClaims(Level level, Player player, InteractionHand hand){
        if(hand == InteractionHand.MAIN_HAND) {
            if (level.m_5776_()) {
                int y = 0;
                CompoundTag nbt = player.m_21205_().m_41784_();

                BlockState blockState;
                if (nbt.m_128471_("showingClaims")) {
                    blockState = Blocks.f_50016_.m_49966_();
                    nbt.m_128379_("showingClaims", false);
                    // The y is read back from "yClaims" so that the second toggle rewrites exactly
                    // the layer the first one drew, even if the player has moved since.
                    y = nbt.m_128451_("yClaims");
                }
                else {
                    blockState = Blocks.f_50074_.m_49966_();
                    nbt.m_128379_("showingClaims", true);
                    // For example, standing at y 64.7 the cast gives 64, and the outline is drawn
                    // at 66.
                    y = (int) player.m_20186_() + 2;
                    nbt.m_128405_("yClaims", y);
                }
                for (int i = 0; i < ClaimRegister.claimData.size(); i++) {
                    ClaimClass currentClaim = ClaimRegister.claimData.get(i);
                    // The z edges run from sZ to bZ - 1 along x = sX and x = bX, and the x loop
                    // below does the same for sX to bX - 1 along z = sZ and z = bZ. With sX 0 and
                    // bX 3 it sets x 0, 1 and 2. If bZ is not above sZ, this loop sets nothing.
                    for (int z = 0; z < currentClaim.bZ - currentClaim.sZ; z++) {
                        if (level.m_5776_())
                            level.m_7731_(new BlockPos(currentClaim.sX, y, currentClaim.sZ + z), blockState, 0);
                        if (level.m_5776_())
                            level.m_7731_(new BlockPos(currentClaim.bX, y, currentClaim.sZ + z), blockState, 0);
                    }
                    for (int x = 0; x < currentClaim.bX - currentClaim.sX; x++) {
                        if (level.m_5776_())
                            level.m_7731_(new BlockPos(currentClaim.sX + x, y, currentClaim.sZ), blockState, 0);
                        if (level.m_5776_())
                            level.m_7731_(new BlockPos(currentClaim.sX + x, y, currentClaim.bZ), blockState, 0);

                    }
                }
            }
        }
    }
}
