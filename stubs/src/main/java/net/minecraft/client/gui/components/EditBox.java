// Stand-in for Minecraft's EditBox: a text field; a click inside focuses it, typing adds at the end, Backspace deletes.
package net.minecraft.client.gui.components;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private boolean editable = true;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public void m_94144_(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public String m_94155_() {
        return value;
    }

    public void m_94186_(boolean editable) {
        this.editable = editable;
    }

    public void m_94199_(int length) {
        maxLength = length;
        m_94144_(value);
    }

    public void m_94178_(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        m_94178_(isMouseOver(mouseX, mouseY));
        return focused;
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        // Appends at the end, unlike Minecraft, which inserts at the cursor.
        if (!focused || !editable || codePoint < ' ' || codePoint == 127) return false;
        if (value.length() < maxLength) value += codePoint;
        return true;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Only Backspace works here, unlike Minecraft's, which also handles cursor and clipboard
        // keys.
        if (!focused || !editable || keyCode != GLFW.GLFW_KEY_BACKSPACE) return false;
        if (!value.isEmpty()) value = value.substring(0, value.length() - 1);
        return true;
    }
}
