// Stand-in for the game's net.minecraft.world.Explosion: the record of one explosion.
package net.minecraft.world;

import net.minecraft.entity.Entity;

public class Explosion {
    public final float size;
    public final boolean causesFire;
    public final boolean damagesTerrain;

    public Explosion(Entity exploder, double x, double y, double z, float size, boolean causesFire,
            boolean damagesTerrain) {
        this.size = size;
        this.causesFire = causesFire;
        this.damagesTerrain = damagesTerrain;
    }
}
