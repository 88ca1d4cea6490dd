// Stand-in for Minecraft's Screen: keeps its widgets and hands them clicks, typed characters and keys.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen extends GuiComponent {
    protected final Component title;
    protected Minecraft minecraft;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    private final List<AbstractWidget> children = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) {
        this.title = title;
    }

    public void m_6575_(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        f_96547_ = minecraft.font;
        f_96543_ = width;
        f_96544_ = height;
        children.clear();
        focused = null;
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends AbstractWidget> T m_7787_(T widget) {
        children.add(widget);
        return widget;
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        return m_7787_(widget);
    }

    public List<AbstractWidget> m_6702_() {
        return children;
    }

    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        // Draws every child, including those added through m_7787_, which Minecraft's Screen does
        // not draw; there only m_142416_ widgets are drawn.
        for (AbstractWidget widget : children) widget.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    public void m_7333_(PoseStack poseStack) {
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : children) {
            if (widget.m_6375_(mouseX, mouseY, button)) {
                focused = widget;
                return true;
            }
        }
        return false;
    }

    public boolean m_5534_(char codePoint, int modifiers) {
        return focused != null && focused.m_5534_(codePoint, modifiers);
    }

    // Escape closes the screen; other keys go to the focused widget.
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here and Tab does not move focus, unlike Minecraft's Screen.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            minecraft.m_91152_(null);
            return true;
        }
        return focused != null && focused.m_7933_(keyCode, scanCode, modifiers);
    }
}
