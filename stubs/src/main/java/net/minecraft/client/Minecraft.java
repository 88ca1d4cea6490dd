// Stand-in for Minecraft's client: its level, its player and the screen it shows.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static Minecraft instance;
    public Level f_91073_;
    public LocalPlayer player;
    public Screen f_91080_;
    public final Font font = new Font();
    private final User user = new User("Dev");

    public static Minecraft m_91087_() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public User m_91094_() {
        return user;
    }

    // Shows a screen: it is initialised for the window's size, then one frame is drawn.
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen == null) return;
        screen.m_6575_(this, 427, 240);
        screen.m_6305_(new PoseStack(), 0, 0, 0);
    }
}
