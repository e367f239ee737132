// Stand-in for the game's net.minecraft.world.BossInfo.
package net.minecraft.world;

import net.minecraft.util.text.TextComponentString;

public abstract class BossInfo {
    private TextComponentString name;
    private float percent = 1.0F;

    /**
     * Colour and overlay are dropped here, while the game keeps both.
     */
    public BossInfo(TextComponentString name, Color color, Overlay overlay) {
        this.name = name;
    }

    public void func_186739_a(TextComponentString name) {
        this.name = name;
    }

    public void func_186735_a(float percent) {
        this.percent = percent;
    }

    /**
     * This does nothing here, while the game records the flag and shows or hides the bar.
     */
    public void func_186758_d(boolean visible) {
    }

    /** Host side: the bar's name. */
    public TextComponentString getName() {
        return name;
    }

    /** Host side: the bar's fill. */
    public float getPercent() {
        return percent;
    }

    public enum Color {
        RED, YELLOW
    }

    public enum Overlay {
        PROGRESS
    }
}
