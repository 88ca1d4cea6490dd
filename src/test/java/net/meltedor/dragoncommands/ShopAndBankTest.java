/*
 * End-to-end tests of the bank block and the player shop, driven as a player would drive them.
 * Each test starts a fresh server, has players join and places a block at POS. Players then
 * right-click it and work the opened screen by widget index, by keys and by typing, move stacks
 * through the open menu, or send packets directly. Results are read from balances, chat lines,
 * slots, shop fields and dropped item entities. Every screen helper acts on whatever screen()
 * returns at that moment, so the right-click that opens a screen must come first.
 */
package net.meltedor.dragoncommands;

import static net.meltedor.dragoncommands.Boot.balance;
import static net.meltedor.dragoncommands.Boot.click;
import static net.meltedor.dragoncommands.Boot.fresh;
import static net.meltedor.dragoncommands.Boot.item;
import static net.meltedor.dragoncommands.Boot.last;
import static net.meltedor.dragoncommands.Boot.rightClick;
import static net.meltedor.dragoncommands.Boot.screen;
import static net.meltedor.dragoncommands.Boot.setBalance;
import static net.meltedor.dragoncommands.Boot.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.meltedor.dragoncommands.block.custom.BankBlock;
import net.meltedor.dragoncommands.block.entity.costum.PlayerShopBlockEntity;
import net.meltedor.dragoncommands.networking.ModMessages;
import net.meltedor.dragoncommands.networking.packet.Ask4TradePlayerShopC2SPacket;
import net.meltedor.dragoncommands.networking.packet.BankRequestC2SPacket;
import net.meltedor.dragoncommands.networking.packet.RegisterShopC2SPacket;
import net.meltedor.dragoncommands.screen.BankScreen;
import net.meltedor.dragoncommands.screen.PlayerShopBuyScreen;
import net.meltedor.dragoncommands.screen.PlayerShopMenu;
import net.meltedor.dragoncommands.screen.PlayerShopScreen;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.CapabilityItemHandler;

class ShopAndBankTest {
    private static final BlockPos POS = new BlockPos(1, 0, 0);

    /**
     * Casts the widget at that index of the current screen to EditBox, so it works only for
     * text-field indexes; a button index throws ClassCastException.
     */
    private static String field(int widget) {
        return ((EditBox) screen().m_6702_().get(widget)).m_94155_();
    }

    private static void key(int keyCode) {
        screen().m_7933_(keyCode, 0, 0);
    }

    /**
     * Clicks the field first, then deletes once; a single backspace empties it only while it holds
     * at most one character, as the bank field does in the first bank test.
     */
    private static void typeInto(int widget, String text) {
        click(widget);
        key(GLFW.GLFW_KEY_BACKSPACE);
        type(text);
    }

    /**
     * Each entity becomes its stack's text, count then id such as "1 dragoncommands:coin1", plus
     * the value of m_20186_; every entity is cast to ItemEntity, so any other kind would throw.
     */
    private static List<String> drops(MinecraftServer server) {
        return server.level.entities.stream().map(e -> ((ItemEntity) e).getItem() + " at " + e.m_20186_()).toList();
    }

    // Alice places a shop, opens it, sets the price 25 and stocks five coin1.
    private static PlayerShopBlockEntity aliceStocksAShop(ServerPlayer alice) {
        Boot.place(alice, "player_shop", POS);
        rightClick(alice, POS);
        assertInstanceOf(PlayerShopScreen.class, screen());
        typeInto(0, "25");
        key(GLFW.GLFW_KEY_ENTER);
        // Menu index 9 + 1 picks up the five coins from inventory slot 1 as the carried stack, and
        // index 0 puts them into the shop's stock slot, later read back as "5
        // dragoncommands:coin1".
        alice.m_150109_().f_35974_.set(1, new ItemStack(item("coin1"), 5));
        alice.containerMenu.clicked(9 + 1);
        alice.containerMenu.clicked(0);
        return (PlayerShopBlockEntity) alice.f_19853_.m_7702_(POS);
    }

    @Test
    void aPlacedBankFacesItsPlacerAndItsScreenBuysCoins() throws Exception {
        MinecraftServer server = fresh();
        ServerPlayer alice = server.join("Alice");
        // With yRot 90 the bank faces WEST; rotating it clockwise 90 must give NORTH and mirroring
        // it FRONT_BACK must give EAST.
        alice.yRot = 90;
        Boot.place(alice, "bank", POS);
        BlockState state = alice.f_19853_.getBlockState(POS);
        assertEquals(Direction.WEST, state.m_61143_(BankBlock.FACING));
        assertEquals(Direction.NORTH, state.m_60717_(Rotation.CLOCKWISE_90).m_61143_(BankBlock.FACING));
        assertEquals(Direction.EAST, state.m_60734_().m_6943_(state, Mirror.FRONT_BACK).m_61143_(BankBlock.FACING));

        assertEquals(InteractionResult.CONSUME, rightClick(alice, POS));
        assertInstanceOf(BankScreen.class, screen());
        // Bob is only a control: the purchase must charge Alice alone and leave his 10000.
        ServerPlayer bob = server.join("Bob");
        click(0);
        key(GLFW.GLFW_KEY_BACKSPACE);
        assertEquals("", field(0));
        type("3");
        key(GLFW.GLFW_KEY_E);
        assertInstanceOf(BankScreen.class, screen(), "the inventory key stays in the field");
        // Button 2 buys coins of 5 in the typed quantity: 3 × 5 = 15 comes off 10000 to give 9985,
        // and the coins land in slot 0.
        click(2);
        assertEquals("3 coins of 5 were added to your inventory!", last(alice));
        assertEquals(9985, balance(alice));
        assertEquals(10000, balance(bob));
        assertEquals("3 dragoncommands:coin5", alice.m_150109_().f_35974_.get(0).toString());
    }

    @Test
    void theBankRefusesTextUnknownCoinsTooLittleMoneyAndTooLittleRoom() throws Exception {
        ServerPlayer alice = fresh().join("Alice");
        Boot.place(alice, "bank", POS);
        rightClick(alice, POS);
        typeInto(0, "x");
        click(1);
        assertEquals("Whole number only!", field(0));
        // A hand-built request with 7 and 1 must do nothing: balance stays 10000 and no chat line
        // appears.
        ModMessages.sendToServer(new BankRequestC2SPacket(7, 1));
        assertEquals(List.of(10000, 0), List.of(balance(alice), alice.chat.size()));

        setBalance(alice, 49);
        typeInto(0, "1");
        click(5);
        assertEquals("You don't have enough funds!", last(alice));
        setBalance(alice, 1000);
        // Slots 1 to 35 get one president_staff each, leaving slot 0 as the only unfilled main
        // slot; the refusal below must not charge.
        for (int i = 1; i < 36; i++) alice.m_150109_().f_35974_.set(i, new ItemStack(item("president_staff")));
        typeInto(0, "65");
        click(1);
        assertEquals("You don't have enough space in the inventory to receive the coins", last(alice));
        assertEquals(1000, balance(alice));
    }

    @Test
    void theOwnerSetsPriceAndStockAndAnotherPlayerBuysOne() throws Exception {
        MinecraftServer server = fresh();
        ServerPlayer alice = server.join("Alice");
        ServerPlayer bob = server.join("Bob");
        PlayerShopBlockEntity shop = aliceStocksAShop(alice);
        assertEquals(List.of("Alice", 25, "dragoncommands:coin1"), List.of(shop.getOwner(), shop.sellAmount, shop.currentItem));
        // Carried coin5 clicked onto menu slot 1 must leave that slot empty and the coins still
        // carried, with the stock untouched.
        alice.m_150109_().f_35974_.set(2, new ItemStack(item("coin5"), 2));
        alice.containerMenu.clicked(9 + 2);
        alice.containerMenu.clicked(1);
        assertEquals(List.of("5 dragoncommands:coin1", "0 minecraft:air", "2 dragoncommands:coin5"),
                List.of(alice.containerMenu.f_38839_.get(0).m_7993_().toString(), alice.containerMenu.f_38839_.get(1).m_7993_().toString(), alice.containerMenu.carried.toString()));

        alice.teamPrefix = "[Red] ";
        rightClick(bob, POS);
        assertInstanceOf(PlayerShopBuyScreen.class, screen());
        assertEquals(List.of("Price: 25", "Item: item.dragoncommands.coin1"), List.of(field(1), field(2)));
        // From (20, 0, 0) the buy is refused silently, with no chat line and no charge.
        bob.setPos(20, 0, 0);
        click(0);
        assertEquals(List.of(0, 10000), List.of(bob.chat.size(), balance(bob)), "too far to buy");
        // From the origin the sale goes through: Alice 10000 + 25 = 10025, Bob 10000 − 25 = 9975,
        // one coin1 dropped as an entity, stock 5 to 4.
        bob.setPos(0, 0, 0);
        click(0);
        assertEquals("You just bought the item!", last(bob));
        assertEquals("You just sold a dragoncommands:coin1 to Bob", last(alice));
        assertEquals(List.of(10025, 9975), List.of(balance(alice), balance(bob)));
        assertEquals(List.of("1 dragoncommands:coin1 at 1.0"), drops(server));
        assertEquals(4, alice.containerMenu.f_38839_.get(0).m_7993_().m_41613_());
    }

    @Test
    void anOfflineOwnersSalesAreStoredUntilTheOwnerCollectsThem() throws Exception {
        MinecraftServer server = fresh();
        ServerPlayer alice = server.join("Alice");
        PlayerShopBlockEntity shop = aliceStocksAShop(alice);
        ServerPlayer bob = server.join("Bob");
        ServerPlayer carol = server.join("Carol");
        // With Alice out of the level, both sales of 25 are kept in the shop: amountStored 2 × 25
        // = 50, her balance stays 10000, and she collects the 50 on her next right-click.
        server.level.removePlayer(alice);
        for (ServerPlayer buyer : List.of(bob, carol)) {
            rightClick(buyer, POS);
            click(0);
        }
        assertEquals(List.of(50, 10000, 9975, 9975), List.of(shop.amountStored, balance(alice), balance(bob), balance(carol)));
        server.level.m_7967_(alice);
        alice.teamPrefix = "[Red] ";
        rightClick(alice, POS);
        assertEquals("You received 50", last(alice));
        assertEquals(List.of(0, 10050), List.of(shop.amountStored, balance(alice)));
    }

    @Test
    void theShopRefusesTextAndBuyersWithoutMoneyAndSellsNothingWhenEmpty() throws Exception {
        MinecraftServer server = fresh();
        ServerPlayer alice = server.join("Alice");
        ServerPlayer bob = server.join("Bob");
        PlayerShopBlockEntity shop = aliceStocksAShop(alice);
        // The shop screen is still open from aliceStocksAShop; E must stay in the field and Enter
        // must show the error instead of changing the price.
        typeInto(0, "x");
        key(GLFW.GLFW_KEY_E);
        key(GLFW.GLFW_KEY_ENTER);
        assertEquals(List.of("Whole number only!", 25), List.of(field(0), shop.sellAmount));

        setBalance(bob, 24);
        rightClick(bob, POS);
        // Hand-sent packets, one with 1 and POS and one for (5, 0, 5) where nothing stands, must
        // leave the price at 25 and move no money, stock or items.
        ModMessages.sendToServer(new RegisterShopC2SPacket(1, POS));
        ModMessages.sendToServer(new Ask4TradePlayerShopC2SPacket(new BlockPos(5, 0, 5)));
        assertEquals(25, shop.sellAmount);
        click(0);
        assertEquals("You don't have enough funds!", last(bob));
        assertEquals(List.of(24, 10000, 5, 0), List.of(balance(bob), balance(alice), alice.containerMenu.f_38839_.get(0).m_7993_().m_41613_(), server.level.entities.size()));

        // Alice clicks slot 0 and takes the whole stock as her carried stack, emptying the shop.
        rightClick(alice, POS);
        alice.containerMenu.clicked(0);
        // Bob can now afford 25 but buys nothing: balance stays 100, nothing drops and currentItem
        // is empty.
        setBalance(bob, 100);
        rightClick(bob, POS);
        click(0);
        assertEquals(List.of(100, "", 0), List.of(balance(bob), shop.currentItem, server.level.entities.size()));
    }

    @Test
    void theSneakingOwnerBreaksTheShopAndItsStockDrops() throws Exception {
        MinecraftServer server = fresh();
        ServerPlayer alice = server.join("Alice");
        aliceStocksAShop(alice);
        // Sneaking while right-clicking her own shop removes it: air, no block entity, and the
        // five stocked coins dropped.
        alice.m_20260_(true);
        rightClick(alice, POS);
        assertSame(Blocks.f_50016_, server.level.getBlockState(POS).m_60734_());
        assertNull(server.level.m_7702_(POS));
        assertEquals(List.of("5 dragoncommands:coin1 at 0.0"), drops(server));
    }

    @Test
    void theShopSavesAndLoadsAsNbt() throws Exception {
        MinecraftServer server = fresh();
        PlayerShopBlockEntity shop = aliceStocksAShop(server.join("Alice"));
        shop.setAmountStored(40);
        CompoundTag saved = shop.saveWithoutMetadata();
        // A new entity with the same position and state is filled only from the saved tag, so each
        // asserted value, stock included, must survive the round trip.
        PlayerShopBlockEntity loaded = new PlayerShopBlockEntity(POS, shop.getBlockState());
        loaded.m_142466_(saved);
        loaded.onLoad();
        assertEquals(List.of("Alice", 25, "dragoncommands:coin1", 40), List.of(loaded.getOwner(), loaded.sellAmount, loaded.currentItem, loaded.amountStored));
        loaded.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(stock -> assertEquals("5 dragoncommands:coin1", stock.getStackInSlot(0).toString()));
    }
}
