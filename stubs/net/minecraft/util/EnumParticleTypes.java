// Stand-in for the game's net.minecraft.util.EnumParticleTypes.
package net.minecraft.util;

public enum EnumParticleTypes {
    CRIT, PORTAL, REDSTONE, BLOCK_DUST
}
