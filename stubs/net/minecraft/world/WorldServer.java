// Stand-in for the game's net.minecraft.world.WorldServer: records particles, finds entities by UUID.
package net.minecraft.world;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.gen.ChunkProviderServer;

public class WorldServer extends World {
    private final ChunkProviderServer chunkProvider = new ChunkProviderServer();
    private final Map<EnumParticleTypes, Integer> particles = new EnumMap<>(EnumParticleTypes.class);

    public WorldServer(int dimension, int groundHeight) {
        super(dimension, groundHeight, false);
    }

    /**
     * Only adds count to the tally for the type and ignores position, spread, speed and params;
     * the game's WorldServer sends particle packets to nearby players.
     */
    public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed, int... params) {
        particles.merge(type, count, Integer::sum);
    }

    /** Host side: the particle count spawned of each type. */
    public Map<EnumParticleTypes, Integer> getParticles() {
        return particles;
    }

    public Entity func_175733_a(UUID id) {
        for (Entity e : getLoadedEntities()) {
            if (e.func_110124_au().equals(id)) return e;
        }
        return null;
    }

    public ChunkProviderServer func_72863_F() {
        return chunkProvider;
    }
}
