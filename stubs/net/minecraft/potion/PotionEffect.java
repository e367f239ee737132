// Stand-in for the game's net.minecraft.potion.PotionEffect.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class PotionEffect {
    private final Potion potion;
    private int duration;
    private final int amplifier;

    /**
     * Ambient and showParticles are dropped here; the game's PotionEffect keeps both.
     */
    public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int func_76458_c() {
        return amplifier;
    }

    public List<ItemStack> getCurativeItems() {
        List<ItemStack> items = new ArrayList<>();
        items.add(new ItemStack(Items.field_151117_aB));
        return items;
    }

    /** Host side: the effect's potion. */
    public Potion getPotion() {
        return potion;
    }

    /** Host side: ticks left. */
    public int getDuration() {
        return duration;
    }

    /** Host side: one tick of the effect; false once it has run out. */
    public boolean onUpdate(EntityLivingBase entity) {
        if (duration > 0) {
            if (potion.func_76397_a(duration, amplifier)) potion.func_76394_a(entity, amplifier);
            duration--;
        }
        return duration > 0;
    }
}
