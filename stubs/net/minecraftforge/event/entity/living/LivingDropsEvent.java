// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingDropsEvent.
package net.minecraftforge.event.entity.living;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;

public class LivingDropsEvent extends LivingEvent {
    private final List<EntityItem> drops;

    public LivingDropsEvent(EntityLivingBase entity, List<EntityItem> drops) {
        super(entity);
        this.drops = drops;
    }

    public List<EntityItem> getDrops() {
        return drops;
    }
}
