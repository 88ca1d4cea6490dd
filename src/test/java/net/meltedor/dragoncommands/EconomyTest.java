/*
 * Covers both money stores: the per-player economy capability, fed by coin items and kept through
 * NBT saves and respawn, and the MoneyClass ledger backed by its own JSON file. The ledger test
 * deletes that file itself instead of calling fresh(), and works on MoneyClass's static map
 * directly.
 */
package net.meltedor.dragoncommands;

import static net.meltedor.dragoncommands.Boot.balance;
import static net.meltedor.dragoncommands.Boot.fresh;
import static net.meltedor.dragoncommands.Boot.hold;
import static net.meltedor.dragoncommands.Boot.last;
import static net.meltedor.dragoncommands.Boot.setBalance;
import static net.meltedor.dragoncommands.Boot.use;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.meltedor.dragoncommands.capabilities.player.PlayerEconomy;
import net.meltedor.dragoncommands.capabilities.player.PlayerEconomyProvider;
import net.meltedor.dragoncommands.money.MoneyClass;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;

class EconomyTest {
    @Test
    void coinsFromEitherHandAddTheirValueAndAreUsedOneAtATime() throws Exception {
        ServerPlayer alice = fresh().join("Alice");
        hold(alice, InteractionHand.MAIN_HAND, "coin5", 3);
        hold(alice, InteractionHand.OFF_HAND, "coin50", 1);
        use(alice, InteractionHand.MAIN_HAND);
        assertEquals("You just received 5 from your coin!", last(alice));
        use(alice, InteractionHand.OFF_HAND);
        assertEquals(List.of(10055, 2, true), List.of(balance(alice), alice.m_21205_().m_41613_(), alice.m_21206_().m_41619_()));
    }

    @Test
    void everyPlayerGetsAnEconomyWhoseBalanceSurvivesSavingAndDeath() throws Exception {
        fresh();
        // Properties written before the server starts set a starting amount of 300 for new
        // players.
        Files.writeString(Path.of("dragoncommandsProperties.json"), "{\"sizeOfCountry\":65536,\n\"spawnPoint\":{\"f_86214_\":0.0,\"f_86215_\":100.0,\"f_86216_\":0.0},\n\"startingAmount\":300}");
        MinecraftServer server = new MinecraftServer();
        ServerPlayer alice = server.join("Alice");
        assertEquals(300, balance(alice));
        setBalance(alice, 1234);

        // A standalone provider round-trips its balance through NBT under the "balance" key.
        PlayerEconomyProvider saved = new PlayerEconomyProvider();
        saved.getCapability(PlayerEconomyProvider.PLAYER_ECONOMY).ifPresent(e -> e.setBalance(77));
        CompoundTag nbt = saved.serializeNBT();
        PlayerEconomyProvider loaded = new PlayerEconomyProvider();
        loaded.deserializeNBT(nbt);
        assertEquals(77, loaded.serializeNBT().m_128451_("balance"));

        // The balance set before death is expected on the new player object after respawn.
        assertTrue(alice.die());
        ServerPlayer respawned = server.respawn(alice);
        assertNotSame(alice, respawned);
        assertEquals(1234, balance(respawned));
    }

    @Test
    void economyAddsAndRemovesOnlyWholePositiveAmountsItHas() throws Exception {
        fresh();
        PlayerEconomy economy = new PlayerEconomy();
        economy.setBalance(5);
        economy.add(0);
        economy.add(-3);
        assertEquals(5, economy.balance());
        assertFalse(economy.remove(0));
        assertFalse(economy.remove(-1));
        assertFalse(economy.remove(6));
        assertTrue(economy.remove(5));
        assertEquals(0, economy.balance());
    }

    @Test
    void moneyLedgerReadsChangesAndWritesEconomicsJson() throws Exception {
        Files.deleteIfExists(Path.of(MoneyClass.path));
        MoneyClass.ReadJson();
        assertTrue(MoneyClass.balances.isEmpty());
        // The account is created by putting into balances directly; AddMoney reports success with
        // "S".
        MoneyClass.balances.put("Alice", 100.0);
        assertEquals("S", MoneyClass.AddMoney("Alice", -20));
        assertTrue(MoneyClass.RemoveMoney("Alice", 50));
        // After the removal of 50 the balance is 70, so 71 is refused and the balance is left
        // unchanged.
        assertFalse(MoneyClass.RemoveMoney("Alice", 71));
        assertEquals(List.of(70.0, true, false), List.of(MoneyClass.GetBalance("Alice"), MoneyClass.CheckIfAccountExists("Alice"), MoneyClass.CheckIfAccountExists("Bob")));
        // Unknown accounts give "Player not found" from AddMoney and -1.0 from GetBalance.
        assertEquals("Player not found", MoneyClass.AddMoney("Bob", 5));
        assertEquals(-1.0, MoneyClass.GetBalance("Bob"));
        MoneyClass.UpdateJson();
        // Nulling the map shows that the 70 read back comes from the file UpdateJson wrote.
        MoneyClass.balances = null;
        MoneyClass.ReadJson();
        assertEquals(70.0, MoneyClass.GetBalance("Alice"));
    }
}
