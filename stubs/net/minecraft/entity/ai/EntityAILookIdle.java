// Stand-in for the game's net.minecraft.entity.ai.EntityAILookIdle; it only holds its arguments.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAILookIdle extends EntityAIBase {
    public final Object[] arguments;

    public EntityAILookIdle(EntityLiving entity) {
        this.arguments = new Object[] {entity};
    }
}
