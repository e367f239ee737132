// Stand-in for the game's net.minecraft.client.renderer.GlStateManager: remembers the state it was told.
package net.minecraft.client.renderer;

public class GlStateManager {
    public static float[] color = {1.0F, 1.0F, 1.0F, 1.0F};
    public static boolean blend;
    public static boolean depth = true;
    public static boolean lighting = true;
    public static boolean fog = true;
    /**
     * Counts pushes minus pops, whereas the game's versions push and pop the OpenGL matrix stack.
     */
    public static int matrixDepth;

    public static void func_179094_E() {
        matrixDepth++;
    }

    public static void func_179121_F() {
        matrixDepth--;
    }

    public static void func_179147_l() {
        blend = true;
    }

    public static void func_179084_k() {
        blend = false;
    }

    public static void func_187401_a(SourceFactor src, DestFactor dst) {
    }

    public static void func_179131_c(float red, float green, float blue, float alpha) {
        color = new float[] {red, green, blue, alpha};
    }

    public static void func_179097_i() {
        depth = false;
    }

    public static void func_179126_j() {
        depth = true;
    }

    public static void func_179140_f() {
        lighting = false;
    }

    public static void func_179145_e() {
        lighting = true;
    }

    public static void func_179106_n() {
        fog = false;
    }

    public static void func_179127_m() {
        fog = true;
    }

    /**
     * Translation and rotation are dropped here, whereas the game applies them to the current
     * matrix.
     */
    public static void func_179109_b(float x, float y, float z) {
    }

    public static void func_179114_b(float angle, float x, float y, float z) {
    }

    public enum SourceFactor {
        SRC_ALPHA
    }

    public enum DestFactor {
        ONE_MINUS_SRC_ALPHA
    }
}
