// Stand-in for the game's net.minecraft.util.SoundCategory.
package net.minecraft.util;

public enum SoundCategory {
    MASTER, HOSTILE
}
