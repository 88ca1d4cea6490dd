// Stand-in for Minecraft's ChatFormatting: the colours the mod and the host use.
package net.minecraft;

public enum ChatFormatting {
    WHITE, GOLD, RED
}
