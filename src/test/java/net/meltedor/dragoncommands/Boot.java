/*
 * Test helpers that start servers with clean files and act for players by direct calls on items,
 * blocks, screens and the economy capability.
 */
package net.meltedor.dragoncommands;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.meltedor.dragoncommands.capabilities.player.PlayerEconomyProvider;
import net.meltedor.dragoncommands.claims.ClaimClass;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The tests' shared host actions: a server start (the first loads the mod through the loader), and
 * what a player does with hands, blocks and screens.
 */
final class Boot {
    /**
     * Deletes the properties, claims and economics files first so each server starts from
     * defaults; the given names become operators.
     */
    static MinecraftServer fresh(String... operators) throws IOException {
        for (String file : List.of("dragoncommandsProperties.json", "claims.json", "economics.json"))
            Files.deleteIfExists(Path.of(file));
        return new MinecraftServer(operators);
    }

    /**
     * With no chat lines the empty string is returned instead of indexing -1.
     */
    static String last(Player player) {
        return player.chat.isEmpty() ? "" : player.chat.get(player.chat.size() - 1);
    }

    /**
     * Looks names up in the dragoncommands namespace only, so vanilla items can't be fetched this
     * way.
     */
    static Item item(String name) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("dragoncommands", name));
    }

    static void hold(Player player, InteractionHand hand, String name, int count) {
        player.m_21008_(hand, new ItemStack(item(name), count));
    }

    static void use(Player player, InteractionHand hand) {
        // Calls m_7203_ on whatever item is in that hand, with no packet or input path in between.
        player.getItemInHand(hand).m_41720_().m_7203_(player.f_19853_, player, hand);
    }

    /**
     * Puts one of the block's item in the main hand before placing; the cast throws if the named
     * item is not a BlockItem.
     */
    static InteractionResult place(Player player, String block, BlockPos pos) {
        hold(player, InteractionHand.MAIN_HAND, block, 1);
        return ((BlockItem) item(block)).place(new BlockPlaceContext(player, InteractionHand.MAIN_HAND, pos));
    }

    /**
     * Calls m_6227_ on the block found at pos, using the main hand and a hit result at pos.
     */
    static InteractionResult rightClick(ServerPlayer player, BlockPos pos) {
        BlockState state = player.f_19853_.getBlockState(pos);
        return state.m_60734_().m_6227_(state, player.f_19853_, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
    }

    static Screen screen() {
        return Minecraft.m_91087_().f_91080_;
    }

    /**
     * Widget indices follow the order of m_6702_; the click lands one pixel inside the top-left
     * corner with button 0.
     */
    static void click(int widget) {
        AbstractWidget w = screen().m_6702_().get(widget);
        screen().m_6375_(w.x + 1, w.y + 1, 0);
    }

    static void type(String text) {
        for (char c : text.toCharArray()) screen().m_5534_(c, 0);
    }

    /**
     * Returns -1 when the player has no economy capability, because the lambda then never runs.
     */
    static int balance(Player player) {
        int[] balance = {-1};
        player.getCapability(PlayerEconomyProvider.PLAYER_ECONOMY).ifPresent(e -> balance[0] = e.balance());
        return balance[0];
    }

    static void setBalance(Player player, int value) {
        player.getCapability(PlayerEconomyProvider.PLAYER_ECONOMY).ifPresent(e -> e.setBalance(value));
    }

    /**
     * The claim name is owner + "Claim", the form other tests look for in messages and enemy
     * lists.
     */
    static ClaimClass claim(String owner, double sX, double sZ, double bX, double bZ) {
        ClaimClass c = new ClaimClass();
        c.owner = owner;
        c.claimName = owner + "Claim";
        c.sX = sX;
        c.sZ = sZ;
        c.bX = bX;
        c.bZ = bZ;
        return c;
    }

    /**
     * Returns a mutable ArrayList so code under test can add or remove claims.
     */
    static List<ClaimClass> claims(ClaimClass... claims) {
        return new ArrayList<>(List.of(claims));
    }
}
