/*
 * Collects a whole number for the shop block at the menu's position and sends it to the server.
 * The constructor keeps pos from the menu, and the setup override builds one text field holding a
 * prompt. The key override calls PressedEnter when Enter arrives while the field has focus.
 * PressedEnter parses the field text and sends a RegisterShopC2SPacket with the number and pos.
 */
package net.meltedor.dragoncommands.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.meltedor.dragoncommands.DragonCommands;
import net.meltedor.dragoncommands.networking.ModMessages;
import net.meltedor.dragoncommands.networking.packet.RegisterShopC2SPacket;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import org.lwjgl.glfw.GLFW;

public class PlayerShopScreen extends AbstractContainerScreen<PlayerShopMenu> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation(DragonCommands.MODID, "textures/gui/player_shop_gui.png");
    private EditBox inputField;
    private BlockPos pos;

    public PlayerShopScreen(PlayerShopMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        this.pos = pMenu.pos;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        int textFieldWidth = 161;

        inputField = new EditBox(this.f_96547_, this.f_97735_ + 8, this.f_97736_ + 20, textFieldWidth, 20, new TextComponent("Placeholder"));
        inputField.m_94199_(40);
        m_7787_(inputField);
        // The prompt is placed as the field's text, so it is what PressedEnter would parse; Enter
        // before Backspace has emptied it gives the error message.
        inputField.m_94144_("Amount/item sold then enter");
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTicks, int pMouseX, int pMouseY) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, TEXTURE);
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;

        this.m_93228_(pPoseStack, x, y, 0, 0, f_97726_, f_97727_);
    }

    @Override
    public void m_6305_(PoseStack pPoseStack, int mouseX, int mouseY, float delta) {
        m_7333_(pPoseStack);
        super.m_6305_(pPoseStack, mouseX, mouseY, delta);
        m_7025_(pPoseStack, mouseX, mouseY);
        inputField.m_6305_(pPoseStack, mouseX, mouseY, delta);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Enter is checked before Backspace, and both only while inputField has focus. The key then
        // goes to the focused inputField, so digits and the inventory key don't act on the menu;
        // Escape, and any key while the field has no focus, go to super.
        if (keyCode == GLFW.GLFW_KEY_ENTER && inputField.m_93696_()) {
            // PressedEnter runs before the key is passed to the field below, so it parses the text
            // as it stood before this Enter.
            PressedEnter();
        }
        if (keyCode == GLFW.GLFW_KEY_BACKSPACE && inputField.m_93696_()) {
            inputField.m_94144_("");
        }
        if (inputField.m_93696_() && keyCode != GLFW.GLFW_KEY_ESCAPE) {
            inputField.m_7933_(keyCode, scanCode, modifiers);
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    private void PressedEnter() {
        String output = inputField.m_94155_();

        try {
            // E.g. "24" sends RegisterShopC2SPacket(24, pos); the prompt text, an empty field, "
            // 24" with a space, or a number beyond the int range throw instead.
            int t = Integer.parseInt(output);
            System.out.println("Working = " + t);
            ModMessages.sendToServer(new RegisterShopC2SPacket(t, pos));
        } catch (NumberFormatException ex) {
            // The message replaces the typed text; since it is not a number, Enter fails again
            // until the field is cleared.
            inputField.m_94144_("Whole number only!");
        }
    }
}
