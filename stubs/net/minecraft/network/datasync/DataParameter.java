// Stand-in for the game's net.minecraft.network.datasync.DataParameter.
package net.minecraft.network.datasync;

/**
 * This class has no equals, so keys match by identity, not by id as in the game.
 */
public class DataParameter<T> {
    private final int id;

    public DataParameter(int id, DataSerializer<T> serializer) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "DataParameter{" + id + "}";
    }
}
