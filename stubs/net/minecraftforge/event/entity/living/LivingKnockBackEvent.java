// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingKnockBackEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;

public class LivingKnockBackEvent extends LivingEvent {
    public LivingKnockBackEvent(EntityLivingBase target) {
        super(target);
    }
}
