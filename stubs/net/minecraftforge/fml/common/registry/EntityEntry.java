// Stand-in for Forge's net.minecraftforge.fml.common.registry.EntityEntry: keeps what the builder was given.
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class EntityEntry extends IForgeRegistryEntry.Impl<EntityEntry> {
    public Class<? extends Entity> entityClass;
    public String name;
    public int networkId;
    public int trackingRange;
    public int updateFrequency;
    public boolean sendsVelocityUpdates;
    public int eggPrimary;
    public int eggSecondary;

    /** Host side: a new entity of this entry's class. */
    public Entity newInstance(World world) throws Exception {
        return entityClass.getConstructor(World.class).newInstance(world);
    }
}
