// Stand-in for Minecraft's AbstractWidget: a rectangle on a screen that takes clicks and keys.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget extends GuiComponent {
    public final int x;
    public final int y;
    protected final int width;
    protected final int height;
    protected final Component message;
    protected boolean focused;
    public boolean visible = true;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public boolean m_93696_() {
        return focused;
    }

    protected boolean isMouseOver(double mouseX, double mouseY) {
        return visible && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Minecraft's widget also requires it to be active and plays a click sound; this stub
        // checks only the left button, visibility and bounds.
        if (button != 0 || !isMouseOver(mouseX, mouseY)) return false;
        onClick();
        return true;
    }

    public void onClick() {
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    public boolean m_5534_(char codePoint, int modifiers) {
        return false;
    }

    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
    }
}
