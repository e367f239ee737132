// Stand-in for Forge's net.minecraftforge.common.BiomeDictionary.
package net.minecraftforge.common;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.biome.Biome;

public class BiomeDictionary {
    private static final Map<Biome, Set<Type>> TYPES = new HashMap<>();

    public static boolean hasType(Biome biome, Type type) {
        return TYPES.containsKey(biome) && TYPES.get(biome).contains(type);
    }

    /** Host side: tags a biome. */
    public static void addTypes(Biome biome, Type... types) {
        TYPES.computeIfAbsent(biome, b -> EnumSet.noneOf(Type.class)).addAll(Arrays.asList(types));
    }

    /**
     * Forge's Type is a class with many more tags; only five exist here.
     */
    public enum Type {
        PLAINS, FOREST, SANDY, NETHER, END
    }
}
