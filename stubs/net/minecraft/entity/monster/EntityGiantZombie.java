// Stand-in for the game's net.minecraft.entity.monster.EntityGiantZombie (a bare hostile mob).
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityGiantZombie extends EntityMob {
    public EntityGiantZombie(World world) {
        super(world);
    }
}
