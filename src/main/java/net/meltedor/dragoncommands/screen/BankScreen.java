/*
 * Shows a bank window with one number field and five coin buttons worth 1, 5, 10, 20 and 50. The
 * setup override builds the field and the buttons. Each button's handler calls ConvertMoney with
 * its own value. ConvertMoney reads the field text at the moment of the press, parses it and sends
 * a BankRequestC2SPacket. m_7286_ copies TEXTURE at a centered spot, and m_6305_ draws the widgets
 * after super.
 */
package net.meltedor.dragoncommands.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.meltedor.dragoncommands.DragonCommands;
import net.meltedor.dragoncommands.networking.ModMessages;
import net.meltedor.dragoncommands.networking.packet.BankRequestC2SPacket;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import org.lwjgl.glfw.GLFW;

public class BankScreen  extends AbstractContainerScreen<BankMenu> {
private static final ResourceLocation TEXTURE =
            new ResourceLocation(DragonCommands.MODID, "textures/gui/player_shop_buy_gui.png");
    private static final ResourceLocation TEXTURE_BUTTON =
            new ResourceLocation(DragonCommands.MODID, "textures/gui/coin_buttons.png");

    /**
     * Kept as fields so m_6305_ can reach each widget after setup; they are null until the setup
     * override has run.
     */
    private ImageButton button1;
    private ImageButton button5;
    private ImageButton button10;
    private ImageButton button20;
    private ImageButton button50;

    private EditBox inputField;

    public BankScreen(BankMenu bankMenu, Inventory inventory, Component title) {
        super(bankMenu, inventory, title);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Placed relative to f_97735_ and f_97736_, so the field moves with the window; the
        // starting text "Value" is not a number, so a coin press before retyping ends in the catch
        // of ConvertMoney.
        inputField = new EditBox(this.f_96547_, f_97735_ + 68, f_97736_ + 25, 40, 16, new TextComponent("Price"));
        inputField.m_94199_(18);
        inputField.m_94144_("Value");
        m_7787_(inputField);

        // The buttons are 16 by 16 on one row 30 pixels apart (x offsets 20, 50, 80, 110, 140),
        // and their texture offsets step by 16 (0, 16, 32, 48, 64), so each button takes the next
        // 16-pixel tile of TEXTURE_BUTTON.
        button1 = new ImageButton(f_97735_ + 20, f_97736_ + 45, 16, 16, 0, 0, TEXTURE_BUTTON,
                button -> ConvertMoney(1));
        this.m_142416_(button1);

        button5 = new ImageButton(f_97735_ + 50, f_97736_ + 45, 16, 16, 16, 0, TEXTURE_BUTTON,
                button -> ConvertMoney(5));
        this.m_142416_(button5);

        button10 = new ImageButton(f_97735_ + 80, f_97736_ + 45, 16, 16, 32, 0, TEXTURE_BUTTON,
                button -> ConvertMoney(10));
        this.m_142416_(button10);

        button20 = new ImageButton(f_97735_ + 110, f_97736_ + 45, 16, 16, 48, 0, TEXTURE_BUTTON,
                button -> ConvertMoney(20));
        this.m_142416_(button20);

        button50 = new ImageButton(f_97735_ + 140, f_97736_ + 45, 16, 16, 64, 0, TEXTURE_BUTTON,
                button -> ConvertMoney(50));
        this.m_142416_(button50);
    }

    @Override
    protected void m_7286_(PoseStack pPoseStack, float pPartialTicks, int pMouseX, int pMouseY) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, TEXTURE);
        // Half the leftover width, e.g. 300 and 176 give (300 - 176) / 2 = 62; integer division
        // drops the half, so 301 also gives 62.
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;

        this.m_93228_(pPoseStack, x, y, 0, 0, f_97726_, f_97727_);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // While inputField has focus, Backspace empties the whole field rather than one character.
        // The key then goes to the focused inputField, so digits and the inventory key don't act
        // on the menu; Escape, and any key while the field has no focus, go to super.
        if (keyCode == GLFW.GLFW_KEY_BACKSPACE && inputField.m_93696_()) {
            inputField.m_94144_("");
        }
        if (inputField.m_93696_() && keyCode != GLFW.GLFW_KEY_ESCAPE) {
            inputField.m_7933_(keyCode, scanCode, modifiers);
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public void m_6305_(PoseStack pPoseStack, int mouseX, int mouseY, float delta) {
        m_7333_(pPoseStack);
        super.m_6305_(pPoseStack, mouseX, mouseY, delta);
        m_7025_(pPoseStack, mouseX, mouseY);
        button1.m_6305_(pPoseStack, mouseX, mouseY, delta);
        button5.m_6305_(pPoseStack, mouseX, mouseY, delta);
        button10.m_6305_(pPoseStack, mouseX, mouseY, delta);
        button20.m_6305_(pPoseStack, mouseX, mouseY, delta);
        button50.m_6305_(pPoseStack, mouseX, mouseY, delta);
        inputField.m_6305_(pPoseStack, mouseX, mouseY, delta);
    }

    /**
     * value is the pressed button's coin value and goes into the packet unchanged beside the
     * parsed count.
     */
    private void ConvertMoney(int value) {
        String output = inputField.m_94155_();

        try {
            // Integer.parseInt accepts an optional sign and digits only: "12" sends (value, 12)
            // and "-3" sends -3, while "Value", "", " 12" or "2147483648" (beyond int) throw.
            int numberOfCoins = Integer.parseInt(output);
            ModMessages.sendToServer(new BankRequestC2SPacket(value, numberOfCoins));
        } catch (NumberFormatException ex) {
            // The message replaces the input; since it is not a number either, another coin press
            // lands here again until the field is retyped.
            inputField.m_94144_("Whole number only!");
        }
    }
}
