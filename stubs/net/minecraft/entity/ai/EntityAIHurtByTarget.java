// Stand-in for the game's net.minecraft.entity.ai.EntityAIHurtByTarget; it only holds its arguments.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIHurtByTarget extends EntityAIBase {
    public final Object[] arguments;

    public EntityAIHurtByTarget(EntityCreature creature, boolean callsForHelp, Class<?>... excludedClasses) {
        this.arguments = new Object[] {creature, callsForHelp, excludedClasses};
    }
}
