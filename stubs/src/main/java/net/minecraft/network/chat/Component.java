// Stand-in for Minecraft's chat Component: text shown to a player.
package net.minecraft.network.chat;

public interface Component {
    String getString();
}
