// Stand-in for Minecraft's AbstractContainerScreen: a screen over a menu, centred in the window.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97735_;
    protected int f_97736_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.menu = menu;
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    protected abstract void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY);

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        m_7286_(poseStack, partialTick, mouseX, mouseY);
        // Unlike Minecraft, slots and m_7025_ labels are not drawn after the widgets.
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    // A key the focused widget leaves goes to the menu: the inventory key (E) closes the screen.
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (super.m_7933_(keyCode, scanCode, modifiers)) return true;
        // Fixed to E, unlike Minecraft, which checks the rebindable inventory key.
        if (keyCode == GLFW.GLFW_KEY_E) minecraft.m_91152_(null);
        return true;
    }

    protected void m_7025_(PoseStack poseStack, int mouseX, int mouseY) {
    }
}
