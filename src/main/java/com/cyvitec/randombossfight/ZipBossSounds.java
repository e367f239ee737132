/*
 * Holds the boss's sound events in static fields; create builds one under the randomboss domain
 * whose registry name matches its sound location.
 */
package com.cyvitec.randombossfight;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class ZipBossSounds {

    public static SoundEvent SKILL1;
    public static SoundEvent SKILL2;
    public static SoundEvent ULT;
    public static SoundEvent ULT_PERFECT;
    public static SoundEvent ULT_SUMMON;
    public static SoundEvent HURT;
    public static SoundEvent DEATH;

    static SoundEvent create(String name) {
        ResourceLocation rl = new ResourceLocation("randomboss", name);
        return new SoundEvent(rl).setRegistryName(rl);
    }
}
