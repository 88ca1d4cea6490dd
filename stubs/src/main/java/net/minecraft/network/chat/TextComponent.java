// Stand-in for Minecraft's TextComponent: plain text with a style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class TextComponent implements Component {
    private final String text;
    public ChatFormatting style;

    public TextComponent(String text) {
        this.text = text;
    }

    public TextComponent m_130940_(ChatFormatting style) {
        // Keeps only the last format, where Minecraft merges them.
        this.style = style;
        return this;
    }

    @Override
    public String getString() {
        return text;
    }
}
