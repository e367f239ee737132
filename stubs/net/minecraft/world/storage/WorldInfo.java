// Stand-in for the game's net.minecraft.world.storage.WorldInfo.
package net.minecraft.world.storage;

public class WorldInfo {
    private boolean raining;
    private boolean thundering;

    public void func_76084_b(boolean raining) {
        this.raining = raining;
    }

    public void func_76069_a(boolean thundering) {
        this.thundering = thundering;
    }

    /** Host side: whether it rains. */
    public boolean isRaining() {
        return raining;
    }

    /** Host side: whether it thunders. */
    public boolean isThundering() {
        return thundering;
    }
}
