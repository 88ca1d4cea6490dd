// Stand-in for Minecraft's Button: a click on it presses it.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    public Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public void m_5691_() {
        onPress.onPress(this);
    }

    /**
     * Minecraft's onClick takes a mouse position; this takes none.
     */
    @Override
    public void onClick() {
        m_5691_();
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
