/*
 * Exercises land claims end to end: the staff item that records corners and makes or deletes
 * claims, the client outline, the rules RegisterNewClaim and DeleteClaim enforce, block protection
 * for strangers, allies and enemies, the peace scroll, and claim sync to joining clients. Tests
 * replace ClaimRegister.claimData directly with fresh lists from Boot, and several read
 * claims.json to confirm each change was saved.
 */
package net.meltedor.dragoncommands;

import static net.meltedor.dragoncommands.Boot.claim;
import static net.meltedor.dragoncommands.Boot.claims;
import static net.meltedor.dragoncommands.Boot.fresh;
import static net.meltedor.dragoncommands.Boot.hold;
import static net.meltedor.dragoncommands.Boot.last;
import static net.meltedor.dragoncommands.Boot.use;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.math.Vector3d;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.meltedor.dragoncommands.claims.ClaimClass;
import net.meltedor.dragoncommands.claims.ClaimRegister;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

class ClaimsTest {
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;

    @Test
    void staffMakesAClaimFromTwoCornersAndTheOffHandDeletesIt() throws Exception {
        MinecraftServer server = fresh();
        ServerPlayer alice = server.join("Alice");
        server.join("Bob");
        hold(alice, MAIN, "president_staff", 1);
        alice.setPos(-0.5, 64, 3.2);
        use(alice, MAIN);
        assertEquals("Coords: -1 64 3", last(alice));
        // Holds the list reference so the later assertNotSame can show that making a claim
        // replaced claimData with the copy sent back to clients.
        List<ClaimClass> before = ClaimRegister.claimData;
        alice.setPos(20.7, 70, 40.1);
        use(alice, MAIN);
        ClaimClass made = ClaimRegister.claimData.get(0);
        // The second corner (20.7, 70, 40.1) floors to 20 and 40; height plays no part in the
        // stored claim.
        assertEquals(List.of("Alice", -1.0, 3.0, 20.0, 40.0), List.of(made.owner, made.sX, made.sZ, made.bX, made.bZ));
        assertNotSame(before, ClaimRegister.claimData, "the players' clients got the claims");
        assertTrue(Files.readString(Path.of("claims.json")).contains("\"claimName\":\"AliceClaim\""));
        // Making the claim must also clear the stored_coords tag from the staff.
        assertFalse(alice.m_21205_().m_41784_().m_128441_("stored_coords"));

        // The same stack moved to the off hand deletes the holder's claim instead, and the saved
        // file becomes an empty JSON array.
        alice.m_21008_(InteractionHand.OFF_HAND, alice.m_21205_());
        use(alice, InteractionHand.OFF_HAND);
        assertEquals("Claim deleted successfully!", last(alice));
        assertEquals("[]", Files.readString(Path.of("claims.json")));
    }

    @Test
    void sneakingWithTheStaffOnTheClientDrawsAndClearsTheOutline() throws Exception {
        LocalPlayer client = fresh().join("Alice").client;
        ClaimRegister.claimData = claims(claim("Alice", 0, 0, 3, 2));
        hold(client, MAIN, "president_staff", 1);
        client.m_20260_(true);
        client.setPos(1, 64.7, 1);
        use(client, MAIN);
        Block[] edge = new Block[5];
        // Reads x 0 to 4 along z 0: the claim spans x 0 to 3, so the fifth block stays f_50016_.
        for (int x = 0; x < 5; x++) edge[x] = client.f_19853_.getBlockState(new BlockPos(x, 66, 0)).m_60734_();
        assertEquals(List.of(Blocks.f_50074_, Blocks.f_50074_, Blocks.f_50074_, Blocks.f_50074_, Blocks.f_50016_), List.of(edge));
        assertEquals(List.of(Blocks.f_50074_, Blocks.f_50074_, Blocks.f_50016_), List.of(client.f_19853_.getBlockState(new BlockPos(3, 66, 1)).m_60734_(),
                client.f_19853_.getBlockState(new BlockPos(0, 66, 2)).m_60734_(), client.f_19853_.getBlockState(new BlockPos(3, 66, 2)).m_60734_()));
        // The second use clears the outline at y 66 even though the player has moved up to y 90.
        client.setPos(1, 90, 1);
        use(client, MAIN);
        assertEquals(Blocks.f_50016_, client.f_19853_.getBlockState(new BlockPos(0, 66, 0)).m_60734_());
    }

    @Test
    void newClaimRulesAreTold() throws Exception {
        MinecraftServer server = fresh();
        ServerPlayer alice = server.join("Alice");
        ServerPlayer bob = server.join("Bob");
        ClaimRegister.RegisterNewClaim(new Vector3d(0, 0, 0), new Vector3d(300, 0, 300), alice);
        assertEquals("Area too big: 24464.0 excessive blocks!", last(alice));
        ClaimRegister.RegisterNewClaim(new Vector3d(0, 0, 0), new Vector3d(20, 0, 20), alice);
        ClaimRegister.RegisterNewClaim(new Vector3d(50, 0, 50), new Vector3d(60, 0, 60), alice);
        assertEquals("You already own a claim", last(alice));
        // This square touches the first claim only at the corner (20, 20), and that is already
        // refused as an overlap.
        ClaimRegister.RegisterNewClaim(new Vector3d(20, 0, 20), new Vector3d(30, 0, 30), bob);
        assertTrue(last(bob).startsWith("Your claim overlaps with Alice."));
        assertEquals(1, ClaimRegister.claimData.size());
        // Deleting without a claim only messages the caller and leaves the other claim in place.
        ClaimRegister.DeleteClaim(bob);
        assertEquals("You do not own a claim!", last(bob));
        assertEquals(1, ClaimRegister.claimData.size());
    }

    @Test
    void breakingAndPlacingInAnUnbreakableClaimIsForStrangersCancelled() throws Exception {
        MinecraftServer server = fresh();
        ServerPlayer eve = server.join("Eve");
        ServerPlayer alice = server.join("Alice");
        ClaimClass alices = claim("Alice", 0, 0, 10, 10);
        alices.allies.add("Carol");
        BlockPos pos = new BlockPos(10, 64, 0);
        server.level.m_7731_(pos, Blocks.f_50074_.m_49966_(), 3);

        ClaimRegister.claimData = claims(alices);
        assertFalse(eve.breakBlock(pos));
        assertEquals("You are not trusted in AliceClaim property of king Alice", last(eve));
        // Placement by a stranger is refused with FAIL, and the block at pos is still there
        // afterwards.
        assertEquals(InteractionResult.FAIL, Boot.place(eve, "bank", new BlockPos(5, 64, 5)));
        assertEquals(Blocks.f_50074_, server.level.getBlockState(pos).m_60734_());

        // With unbreakable off the stranger can break, but the same warning is still sent.
        alices.unbreakable = false;
        assertTrue(eve.breakBlock(pos));
        assertEquals("You are not trusted in AliceClaim property of king Alice", last(eve));
        alices.unbreakable = true;
        // Owner, ally, enemy owner and the enemy's ally may all break and place; the block and
        // both claim lists are rebuilt on each pass, and each placement uses its own z so the
        // banks don't collide.
        for (String name : List.of("Alice", "Carol", "Bob", "Dan")) {
            ServerPlayer player = server.join(name);
            player.teamPrefix = "[Team] ";
            server.level.m_7731_(pos, Blocks.f_50074_.m_49966_(), 3);
            ClaimClass bobs = claim("Bob", 100, 100, 110, 110);
            bobs.allies.add("Dan");
            bobs.enemyKingdom.add("AliceClaim");
            alices.enemyKingdom.add("BobClaim");
            ClaimRegister.claimData = claims(alices, bobs);
            assertTrue(player.breakBlock(pos), name);
            assertEquals(InteractionResult.CONSUME, Boot.place(player, "bank", new BlockPos(5, 64, List.of("Alice", "Carol", "Bob", "Dan").indexOf(name))), name);
        }
    }

    @Test
    void aPeaceScrollSignedByOneOwnerAndUsedByAnotherEndsTheirWar() throws Exception {
        MinecraftServer server = fresh();
        ServerPlayer alice = server.join("Alice");
        ServerPlayer bob = server.join("Bob");
        ClaimClass alices = claim("Alice", 0, 0, 10, 10);
        ClaimClass bobs = claim("Bob", 100, 100, 110, 110);
        alices.enemyKingdom.add("BobClaim");
        bobs.enemyKingdom.add("AliceClaim");
        ClaimRegister.claimData = claims(alices, bobs);
        hold(alice, MAIN, "peace_scroll", 1);
        use(alice, MAIN);
        assertEquals("You signed the contract!", last(alice));
        use(alice, MAIN);
        // Using one's own signed scroll again is refused rather than treated as peace.
        assertEquals("You can't make peace with yourself with a minecraft item! xD", last(alice));

        bob.m_21008_(MAIN, alice.m_21205_());
        use(bob, MAIN);
        assertEquals("Peace was made with BobClaim", last(alice));
        assertEquals("Peace was made with AliceClaim", last(bob));
        assertTrue(bob.m_21205_().m_41619_());
        assertEquals(List.of(List.of(), List.of()), List.of(alices.enemyKingdom, bobs.enemyKingdom));
        assertTrue(Files.readString(Path.of("claims.json")).contains("\"enemyKingdom\":[]"));
    }

    @Test
    void aPeaceScrollNeedsTwoClaimOwners() throws Exception {
        MinecraftServer server = fresh();
        ServerPlayer alice = server.join("Alice");
        ServerPlayer carol = server.join("Carol");
        ClaimClass alices = claim("Alice", 0, 0, 10, 10);
        alices.enemyKingdom.add("BobClaim");
        ClaimRegister.claimData = claims(alices);
        hold(carol, MAIN, "peace_scroll", 1);
        use(carol, MAIN);
        assertEquals("You don't own a claim!", last(carol));
        hold(alice, MAIN, "peace_scroll", 1);
        use(alice, MAIN);
        carol.m_21008_(MAIN, alice.m_21205_());
        use(carol, MAIN);
        assertEquals("One of you don't own a claim!", last(carol));
        assertEquals("One of you don't own a claim!", last(alice));
        assertEquals(1, carol.m_21205_().m_41613_());
        assertEquals(List.of("BobClaim"), alices.enemyKingdom);
    }

    @Test
    void aJoiningPlayersClientReceivesAllClaims() throws Exception {
        MinecraftServer server = fresh();
        ClaimClass alices = claim("Alice", 0, 0, 10, 10);
        alices.allies.add("Carol");
        alices.enemyKingdom.add("BobClaim");
        alices.unbreakable = false;
        ClaimRegister.claimData = claims(alices, claim("Bob", 100, 100, 110, 110));
        server.join("Dan");
        ClaimClass received = ClaimRegister.claimData.get(0);
        assertNotSame(alices, received);
        assertEquals(List.of("Alice", "AliceClaim", 0.0, 0.0, 10.0, 10.0, false, List.of("Carol"), List.of("BobClaim")),
                List.of(received.owner, received.claimName, received.sX, received.sZ, received.bX, received.bZ, received.unbreakable, received.allies, received.enemyKingdom));
        assertEquals("BobClaim", ClaimRegister.claimData.get(1).claimName);
    }
}
