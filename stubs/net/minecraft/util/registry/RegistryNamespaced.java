// Stand-in for the game's net.minecraft.util.registry.RegistryNamespaced.
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.Map;

public class RegistryNamespaced<K, V> {
    private final Map<K, V> objects = new HashMap<>();

    public V func_82594_a(K name) {
        return objects.get(name);
    }

    /** Host side: adds an object under its name. */
    public void putObject(K name, V value) {
        objects.put(name, value);
    }
}
