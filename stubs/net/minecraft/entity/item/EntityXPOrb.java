// Stand-in for the game's net.minecraft.entity.item.EntityXPOrb.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityXPOrb extends Entity {
    private final int xpValue;

    public EntityXPOrb(World world, double x, double y, double z, int value) {
        super(world);
        func_70107_b(x, y, z);
        this.xpValue = value;
    }

    /** Host side: the experience the orb holds. */
    public int getXpValue() {
        return xpValue;
    }
}
