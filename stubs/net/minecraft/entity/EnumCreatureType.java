// Stand-in for the game's net.minecraft.entity.EnumCreatureType.
package net.minecraft.entity;

public enum EnumCreatureType {
    MONSTER, CREATURE
}
