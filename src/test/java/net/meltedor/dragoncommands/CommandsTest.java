/*
 * Runs the mod's chat commands against test servers and checks both the replies and the saved
 * state, reloading files through a second server start where persistence matters. Covers mod
 * registration and default properties, spawn, money and claim commands, operator-only refusals,
 * and the argument and rule errors players see; each refusal test also confirms that nothing
 * changed.
 */
package net.meltedor.dragoncommands;

import static net.meltedor.dragoncommands.Boot.balance;
import static net.meltedor.dragoncommands.Boot.fresh;
import static net.meltedor.dragoncommands.Boot.last;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.meltedor.dragoncommands.capabilities.player.PlayerEconomyProvider;
import net.meltedor.dragoncommands.claims.ClaimClass;
import net.meltedor.dragoncommands.claims.ClaimRegister;
import net.meltedor.dragoncommands.item.ModCreativeModeTab;
import net.meltedor.dragoncommands.item.ModItems;
import net.meltedor.dragoncommands.networking.ModMessages;
import net.meltedor.dragoncommands.screen.ModMenuTypes;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BlockItem;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

class CommandsTest {
    /**
     * Two claims, both unbreakable with empty allies and enemies, seeded into claims.json for
     * tests that need existing claims.
     */
    private static final String TWO_CLAIMS = "[{\"bX\":10.0,\"sX\":0.0,\"bZ\":10.0,\"sZ\":0.0,\"owner\":\"Alice\",\"allies\":[],"
            + "\"enemyKingdom\":[],\"claimName\":\"AliceClaim\",\"unbreakable\":true},{\"bX\":110.0,\"sX\":100.0,\"bZ\":110.0,"
            + "\"sZ\":100.0,\"owner\":\"Bob\",\"allies\":[],\"enemyKingdom\":[],\"claimName\":\"BobClaim\",\"unbreakable\":true}]";

    /**
     * Counts registry keys for which m_135827_ equals the mod id.
     */
    private static long modEntries(ForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(k -> k.m_135827_().equals(DragonCommands.MODID)).count();
    }

    /**
     * fresh() deletes claims.json and starts one server, so the file must be written after it and
     * is then read by the second server started here.
     */
    private static MinecraftServer startWithTwoClaims(String... operators) throws Exception {
        fresh();
        Files.writeString(Path.of("claims.json"), TWO_CLAIMS);
        return new MinecraftServer(operators);
    }

    @Test
    void startRegistersTheModAndWritesDefaultProperties() throws Exception {
        fresh();
        assertEquals(9, modEntries(ForgeRegistries.ITEMS));
        assertInstanceOf(BlockItem.class, Boot.item("bank"));
        assertInstanceOf(BlockItem.class, Boot.item("player_shop"));
        assertSame(ModItems.PRESIDENT_STAFF.get(), ModCreativeModeTab.TEST_TAB.getIconItem().m_41720_());
        assertEquals(2, modEntries(ForgeRegistries.BLOCKS));
        assertEquals(2, modEntries(ForgeRegistries.BLOCK_ENTITIES));
        assertEquals(3, modEntries(ForgeRegistries.CONTAINERS));
        assertEquals(5, ModMessages.INSTANCE.messages.size());
        assertTrue(MenuScreens.SCREENS.keySet().containsAll(List.of(ModMenuTypes.PLAYER_SHOP_MENU.get(), ModMenuTypes.PLAYER_SHOP_BUY_MENU.get(), ModMenuTypes.BANK_MENU.get())));
        assertTrue(PlayerEconomyProvider.PLAYER_ECONOMY.isRegistered());
        // Default properties are written on first start with a starting amount of 10000, which
        // later tests rely on as every new balance.
        assertTrue(Files.readString(Path.of("dragoncommandsProperties.json")).contains("\"startingAmount\":10000"));
        assertEquals(0, ClaimRegister.claimData.size());
    }

    @Test
    void spawnSetByAnOperatorIsKeptAcrossARestart() throws Exception {
        MinecraftServer server = fresh("Alice");
        ServerPlayer alice = server.join("Alice");
        alice.setPos(10, 70, -5);
        server.runCommand(alice, "spawn set");
        assertEquals("Spawn point set!", last(alice));

        server = new MinecraftServer("Alice");
        ServerPlayer bob = server.join("Bob");
        server.runCommand(bob, "spawn");
        assertEquals("Teleporting to spawn", last(bob));
        assertEquals(List.of(10.0, 70.0, -5.0), List.of(bob.m_20185_(), bob.m_20186_(), bob.m_20189_()));
    }

    @Test
    void moneyCommandsShowSendAndChangeBalances() throws Exception {
        MinecraftServer server = fresh("Alice");
        ServerPlayer alice = server.join("Alice");
        ServerPlayer bob = server.join("Bob");
        server.runCommand(alice, "money balance");
        assertEquals("Balance: 10000", last(alice));
        server.runCommand(bob, "money send 250 Alice");
        assertEquals("You sent 250 to Alice", last(bob));
        assertEquals("You received 250 from Bob", last(alice));
        assertEquals(List.of(10250, 9750), List.of(balance(alice), balance(bob)));
        server.runCommand(alice, "money add -50 Bob");
        assertEquals(9800, balance(bob));
        // Removing 800 takes the balance from 9800 to 9000 and replies to the operator, while set
        // replies to the target player.
        server.runCommand(alice, "money remove 800 Bob");
        assertEquals("Amount taken", last(alice));
        assertEquals(9000, balance(bob));
        server.runCommand(alice, "money set 5 Bob");
        assertEquals("Your money was set to 5", last(bob));
        assertEquals(5, balance(bob));
    }

    @Test
    void claimCommandsChangeAndSaveClaims() throws Exception {
        MinecraftServer server = startWithTwoClaims("Alice");
        ServerPlayer alice = server.join("Alice");
        ServerPlayer bob = server.join("Bob");

        server.runCommand(alice, "claim trust Carol");
        assertEquals("Trusted Carol", last(alice));
        assertTrue(Files.readString(Path.of("claims.json")).contains("\"allies\":[\"Carol\"]"));
        server.runCommand(alice, "claim trust Dan");
        server.runCommand(alice, "claim untrust Carol");
        assertEquals("Untrusted Carol", last(alice));
        // Declaring war adds each side's claim name to the other's enemy list, as the reload at
        // the end confirms.
        server.runCommand(bob, "claim declare_war Alice");
        assertEquals("You declared war at AliceClaim of king Alice", last(bob));
        assertEquals("King Bob from BobClaim declared war againest you!", last(alice));
        // The new name is quoted because it contains a space; the enemy's list is expected to
        // follow the rename.
        server.runCommand(alice, "claim rename \"Old Camelot\"");
        assertEquals("Claim name changed to Old Camelot", last(alice));
        server.runCommand(bob, "claim info Alice");
        // The info text ends each allies and enemies entry with a comma and space, so the checks
        // include that trailing separator.
        assertTrue(last(bob).contains("Claim Name: Old Camelot Owner: Alice") && last(bob).contains("Allies: Dan, ") && last(bob).contains("Enemies: BobClaim, "));
        server.runCommand(alice, "claim owner Bob Eve");
        assertEquals("BobClaim owner was set to Eve", last(alice));
        server.runCommand(alice, "claim unbreakable false Alice");
        assertEquals("Old Camelot property of Alice was set to unbreakable false", last(alice));

        // A new server reloads claims.json, replacing claimData with what was saved.
        new MinecraftServer("Alice");
        ClaimClass camelot = ClaimRegister.claimData.get(0);
        ClaimClass bobs = ClaimRegister.claimData.get(1);
        assertEquals(List.of("Old Camelot", false, List.of("Dan"), List.of("BobClaim")), List.of(camelot.claimName, camelot.unbreakable, camelot.allies, camelot.enemyKingdom));
        assertEquals(List.of("Eve", List.of("Old Camelot")), List.of(bobs.owner, bobs.enemyKingdom));
    }

    @Test
    void operatorCommandsRefuseOthersAndChangeNothing() throws Exception {
        MinecraftServer server = startWithTwoClaims("Alice");
        ServerPlayer alice = server.join("Alice");
        ServerPlayer bob = server.join("Bob");
        for (String command : List.of("money add 5 Bob", "money remove 5 Alice", "claim owner Alice Bob", "claim unbreakable false Alice")) {
            server.runCommand(bob, command);
            assertEquals("You are not a server operator", last(bob), command);
        }
        for (String command : List.of("money set 5 Bob", "spawn set")) {
            server.runCommand(bob, command);
            assertEquals("You are not a server operator!", last(bob), command);
        }
        // Balances, the claim's owner and flag, and the spawn point's f_86215_ all keep their
        // starting values.
        assertEquals(List.of(10000, 10000), List.of(balance(alice), balance(bob)));
        assertEquals(List.of("Alice", true), List.of(ClaimRegister.claimData.get(0).owner, ClaimRegister.claimData.get(0).unbreakable));
        assertEquals(100.0, DragonCommands.serverProperties.spawnPoint.f_86215_);
    }

    @Test
    void moneyRefusalsAndBadInputAreTold() throws Exception {
        MinecraftServer server = fresh("Alice");
        ServerPlayer alice = server.join("Alice");
        ServerPlayer bob = server.join("Bob");
        server.runCommand(alice, "money set 5 Bob");
        server.runCommand(bob, "money send 6 Alice");
        assertEquals("You don't have enough funds!", last(bob));
        server.runCommand(alice, "money remove 6 Bob");
        assertEquals("Player doesn't have enough funds!", last(alice));
        assertEquals(List.of(10000, 5), List.of(balance(alice), balance(bob)));
        server.runCommand(bob, "money send 0 Alice");
        assertEquals("Integer must not be less than 1, found 0", last(bob));
        server.runCommand(bob, "money send abc Alice");
        assertEquals("Expected integer", last(bob));
        server.runCommand(bob, "money send 1 Zed");
        assertEquals("No player was found", last(bob));
        server.runCommand(bob, "money");
        assertEquals("Unknown or incomplete command", last(bob));
    }

    @Test
    void claimCommandRulesRefuseWithoutChanges() throws Exception {
        MinecraftServer server = startWithTwoClaims();
        ServerPlayer alice = server.join("Alice");
        ServerPlayer carol = server.join("Carol");
        server.runCommand(alice, "claim rename abcdefghijklmnopqrstuvwxyz");
        assertEquals("The name need to have less then 25 chars.", last(alice));
        server.runCommand(alice, "claim rename BobClaim");
        assertEquals("That name is already taken.", last(alice));
        server.runCommand(alice, "claim untrust Zed");
        assertEquals("You didn't trust Zed", last(alice));
        server.runCommand(carol, "claim declare_war Alice");
        assertEquals("You don't have a claim!", last(carol));
        // Here the caller owns a claim but the target does not, which gets a different message
        // from the caller lacking one.
        server.runCommand(alice, "claim declare_war Carol");
        assertEquals("Carol doesn't have a claim!", last(alice));
        server.runCommand(carol, "claim trust Alice");
        assertEquals("You don't own a claim", last(carol));
        assertEquals(List.of("AliceClaim", List.of(), List.of()), List.of(ClaimRegister.claimData.get(0).claimName, ClaimRegister.claimData.get(0).allies, ClaimRegister.claimData.get(0).enemyKingdom));
    }
}
