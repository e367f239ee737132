// Stand-in for the game's net.minecraft.client.renderer.RenderHelper: item lighting on or off.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static boolean itemLighting;

    public static void func_74519_b() {
        itemLighting = true;
    }

    public static void func_74518_a() {
        itemLighting = false;
    }
}
