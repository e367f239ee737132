// Stand-in for the game's net.minecraft.init.MobEffects.
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects {
    public static final Potion field_76440_q = new Potion(true, 0x1F1F23).func_76390_b("effect.blindness");
}
