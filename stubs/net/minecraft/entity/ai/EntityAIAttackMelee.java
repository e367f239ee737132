// Stand-in for the game's net.minecraft.entity.ai.EntityAIAttackMelee; it only holds its arguments.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIAttackMelee extends EntityAIBase {
    public final Object[] arguments;

    public EntityAIAttackMelee(EntityCreature creature, double speed, boolean useLongMemory) {
        this.arguments = new Object[] {creature, speed, useLongMemory};
    }
}
