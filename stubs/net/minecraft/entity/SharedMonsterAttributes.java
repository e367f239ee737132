// Stand-in for the game's net.minecraft.entity.SharedMonsterAttributes.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;

/**
 * Each attribute here is a bare default value with no name and no min/max clamp, unlike the game's
 * ranged attributes.
 */
public class SharedMonsterAttributes {
    public static final IAttribute field_111267_a = () -> 20.0;
    public static final IAttribute field_111266_c = () -> 0.0;
    public static final IAttribute field_111263_d = () -> 0.7;
    public static final IAttribute field_111264_e = () -> 2.0;
    public static final IAttribute field_188791_g = () -> 0.0;
}
