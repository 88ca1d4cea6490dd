// Stand-in for Minecraft's ImageButton: a button drawn from a texture, which the stand-in does not draw.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;

public class ImageButton extends Button {
    public final ResourceLocation texture;

    public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, ResourceLocation texture, OnPress onPress) {
        super(x, y, width, height, new TextComponent(""), onPress);
        this.texture = texture;
    }
}
