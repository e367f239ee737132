// Stand-in for Forge's net.minecraftforge.fml.common.registry.EntityEntryBuilder.
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public final class EntityEntryBuilder<E extends Entity> {
    private final EntityEntry entry = new EntityEntry();

    public static <E extends Entity> EntityEntryBuilder<E> create() {
        return new EntityEntryBuilder<>();
    }

    public EntityEntryBuilder<E> entity(Class<? extends E> entityClass) {
        entry.entityClass = entityClass;
        return this;
    }

    public EntityEntryBuilder<E> id(ResourceLocation id, int networkId) {
        entry.setRegistryName(id);
        entry.networkId = networkId;
        return this;
    }

    public EntityEntryBuilder<E> name(String name) {
        entry.name = name;
        return this;
    }

    public EntityEntryBuilder<E> tracker(int range, int updateFrequency, boolean sendsVelocityUpdates) {
        entry.trackingRange = range;
        entry.updateFrequency = updateFrequency;
        entry.sendsVelocityUpdates = sendsVelocityUpdates;
        return this;
    }

    public EntityEntryBuilder<E> egg(int primary, int secondary) {
        entry.eggPrimary = primary;
        entry.eggSecondary = secondary;
        return this;
    }

    /**
     * Returns the same entry object on every call, where Forge's build creates a new one.
     */
    public EntityEntry build() {
        return entry;
    }
}
