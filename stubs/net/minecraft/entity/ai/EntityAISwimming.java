// Stand-in for the game's net.minecraft.entity.ai.EntityAISwimming; it only holds its arguments.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAISwimming extends EntityAIBase {
    public final Object[] arguments;

    public EntityAISwimming(EntityLiving entity) {
        this.arguments = new Object[] {entity};
    }
}
