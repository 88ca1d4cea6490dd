// Stand-in for Minecraft's GameRenderer: the renderer is not rebuilt, so there is no shader.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static Object m_172817_() {
        return null;
    }
}
