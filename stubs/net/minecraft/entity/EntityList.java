// Stand-in for the game's net.minecraft.entity.EntityList, read from ForgeRegistries.ENTITIES.
package net.minecraft.entity;

import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class EntityList {
    public static Set<ResourceLocation> func_180124_b() {
        return ForgeRegistries.ENTITIES.getKeys();
    }

    public static Class<? extends Entity> getClass(ResourceLocation key) {
        EntityEntry entry = ForgeRegistries.ENTITIES.getValue(key);
        return entry == null ? null : entry.entityClass;
    }
}
