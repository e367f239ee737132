// Stand-in for the game's net.minecraft.client.gui.Gui: records the last textured rectangle.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.GlStateManager;

public class Gui {
    /** Host side: x, y, width and height of the last rectangle drawn. */
    public static int[] lastDrawn;
    /** Host side: the colour it was drawn with. */
    public static float[] lastDrawnColor;

    /**
     * Texture coordinates and sizes are ignored.
     */
    public static void func_146110_a(int x, int y, float u, float v, int width, int height,
            float textureWidth, float textureHeight) {
        lastDrawn = new int[] {x, y, width, height};
        lastDrawnColor = GlStateManager.color;
    }
}
