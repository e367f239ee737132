// Stand-in for the game's net.minecraft.network.datasync.EntityDataManager.
package net.minecraft.network.datasync;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityDataManager {
    private static int nextId;
    private final Map<DataParameter<?>, Object> entries = new LinkedHashMap<>();

    /**
     * One global counter numbers keys for every class here, while the game numbers them per class
     * and limits the id range.
     */
    public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, DataSerializer<T> serializer) {
        return new DataParameter<>(nextId++, serializer);
    }

    /**
     * A second registration of the same key overwrites it silently here, where the game throws on
     * a duplicate id.
     */
    public <T> void func_187214_a(DataParameter<T> key, T value) {
        entries.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        return (T) entries.get(check(key));
    }

    public <T> void func_187227_b(DataParameter<T> key, T value) {
        entries.put(check(key), value);
    }

    /** Host side: the tracker's sync, setting every entry on the client copy's manager. */
    @SuppressWarnings("unchecked")
    public void syncTo(EntityDataManager client) {
        for (Map.Entry<DataParameter<?>, Object> e : entries.entrySet()) {
            client.func_187227_b((DataParameter<Object>) e.getKey(), e.getValue());
        }
    }

    private DataParameter<?> check(DataParameter<?> key) {
        if (!entries.containsKey(key)) throw new IllegalArgumentException("Unknown data parameter " + key);
        return key;
    }
}
