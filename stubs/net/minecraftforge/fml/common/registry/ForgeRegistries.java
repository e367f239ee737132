// Stand-in for Forge's net.minecraftforge.fml.common.registry.ForgeRegistries, holding a few of the game's own entries.
package net.minecraftforge.fml.common.registry;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityGiantZombie;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeDictionary.Type;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Fills only a few hard-coded entities and biomes, all under the minecraft namespace, and leaves
 * potions and sounds empty, unlike Forge, where the game registers every vanilla entry.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<EntityEntry> ENTITIES = new Registry<>();
    public static final IForgeRegistry<Potion> POTIONS = new Registry<>();
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new Registry<>();
    public static final IForgeRegistry<Biome> BIOMES = new Registry<>();

    static {
        entity("zombie", 54, EntityZombie.class);
        entity("giant", 53, EntityGiantZombie.class);
        entity("pig", 90, EntityPig.class);
        biome("plains", Type.PLAINS);
        biome("forest", Type.FOREST);
        biome("desert", Type.SANDY);
        biome("hell", Type.NETHER);
        biome("sky", Type.END);
    }

    private static void entity(String name, int id, Class<? extends Entity> cls) {
        ENTITIES.register(EntityEntryBuilder.create().entity(cls)
                .id(new ResourceLocation("minecraft", name), id).name(name).build());
    }

    private static void biome(String name, Type type) {
        Biome biome = new Biome().setRegistryName(new ResourceLocation("minecraft", name));
        BiomeDictionary.addTypes(biome, type);
        BIOMES.register(biome);
    }

    private static final class Registry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
        private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

        @Override
        public void register(V value) {
            // A repeated or null name quietly replaces here, where Forge's registry throws.
            entries.put(value.getRegistryName(), value);
        }

        @Override
        public V getValue(ResourceLocation key) {
            return entries.get(key);
        }

        @Override
        public Set<ResourceLocation> getKeys() {
            return entries.keySet();
        }

        @Override
        public Iterator<V> iterator() {
            return entries.values().iterator();
        }
    }
}
