// Stand-in for Minecraft's GuiComponent: the renderer is not rebuilt, so blit does nothing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public class GuiComponent {
    public void m_93228_(PoseStack poseStack, int x, int y, int u, int v, int width, int height) {
    }
}
