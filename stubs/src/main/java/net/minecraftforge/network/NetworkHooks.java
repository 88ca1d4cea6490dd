// Stand-in for Forge's NetworkHooks.openGui: opens a menu on the server and its screen on the player's client.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int containerCounter;

    public static void openGui(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        // Ids come from one static counter shared by all players; Forge uses each player's own
        // counter.
        int id = ++containerCounter;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        player.containerMenu = menu;
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraData.m_130064_(pos);
        Minecraft client = Minecraft.m_91087_();
        client.player = player.client;
        MenuScreens.create(menu.getType(), client, id, provider.m_5446_(), extraData);
    }
}
