// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingExperienceDropEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;

public class LivingExperienceDropEvent extends LivingEvent {
    /**
     * Fixed here with no setter; in Forge, listeners can change the dropped experience.
     */
    private final int droppedExperience;

    public LivingExperienceDropEvent(EntityLivingBase entity, int droppedExperience) {
        super(entity);
        this.droppedExperience = droppedExperience;
    }

    public int getDroppedExperience() {
        return droppedExperience;
    }
}
