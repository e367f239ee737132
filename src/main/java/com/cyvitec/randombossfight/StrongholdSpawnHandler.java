package com.cyvitec.randombossfight;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.world.ChunkDataEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Spawns EntityZipBoss on the surface above a stronghold,
 * triggered at chunk-load time.
 *
 * Detection approach: we use the ChunkDataEvent.Load event which fires
 * for every chunk loaded from disk (i.e. pre-generated, existing chunks).
 * We ask the chunk provider for the nearest stronghold and spawn the boss
 * if it lies within 32 blocks of the chunk centre and inside this chunk.
 */
public class StrongholdSpawnHandler {

    // Cache chunks we've already processed, per world, so we don't handle them again
    private static final Map<World, Set<Long>> processedChunks = new WeakHashMap<World, Set<Long>>();
    // Chunks whose data carries the spawn flag, per world; saved chunk data is written afresh, so
    // onChunkSave puts the flag back each time
    private static final Map<World, Set<Long>> flaggedChunks = new WeakHashMap<World, Set<Long>>();

    /**
     * Fires for chunks read from disk, so a chunk is first considered only once it has been saved
     * and loaded again.
     */
    @SubscribeEvent
    public void onChunkLoad(ChunkDataEvent.Load event) {
        if (!(event.getWorld() instanceof WorldServer)) return;
        if (event.getWorld().field_72995_K) return;

        WorldServer world = (WorldServer) event.getWorld();
        if (world.field_73011_w.getDimension() != 0) return; // overworld only

        int chunkX = event.getChunk().field_76635_g;
        int chunkZ = event.getChunk().field_76647_h;

        // Only process each chunk once while the world runs
        long key = ((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL);
        // The set is never cleared, so while the world runs each chunk is checked at most once,
        // even in later loads. Packing gives chunk (1, -1) the key 0x00000001FFFFFFFF.
        Set<Long> processed = processedChunks.computeIfAbsent(world, w -> new HashSet<Long>());
        if (processed.contains(key)) return;
        processed.add(key);

        // The flag is kept in flaggedChunks and written by onChunkSave, so it lasts across
        // restarts once the chunk saves again.
        NBTTagCompound data = event.getData();
        Set<Long> flagged = flaggedChunks.computeIfAbsent(world, w -> new HashSet<Long>());
        // Boss already spawned for this chunk
        if (data.func_74767_n("ZipBossSpawned")) { flagged.add(key); return; }

        // Only spawn if a stronghold is near this chunk's centre
        int centerX = chunkX * 16 + 8;
        // Centre of the chunk, e.g. chunk 3 gives 3*16+8 = 56.
        int centerZ = chunkZ * 16 + 8;
        BlockPos strongholdPos = findNearbyStronghold(world, centerX, centerZ, 32);
        if (strongholdPos == null) return;
        // Only the chunk holding the stronghold spawns, so each stronghold gets one boss
        if (strongholdPos.func_177958_n() >> 4 != chunkX || strongholdPos.func_177952_p() >> 4 != chunkZ) return;

        // Drop the boss at the surface above the stronghold
        BlockPos surface = world.func_175672_r(new BlockPos(centerX, 0, centerZ));
        int surfaceY     = surface.func_177956_o();

        // Reject placements where the surface is unreasonably low
        if (surfaceY < 40) return;

        EntityZipBoss boss = new EntityZipBoss(world);
        boss.func_70107_b(
            centerX,
            surfaceY,
            centerZ
        );
        // Gives the boss its initial spawn setup, scaled to the local difficulty at the surface.
        boss.func_180482_a(world.func_175649_E(surface), null);
        world.func_72838_d(boss);

        // Mark chunk so the boss is not spawned again
        data.func_74757_a("ZipBossSpawned", true);
        flagged.add(key);
    }

    @SubscribeEvent
    public void onChunkSave(ChunkDataEvent.Save event) {
        Set<Long> flagged = flaggedChunks.get(event.getWorld());
        long key = ((long) event.getChunk().field_76635_g << 32) | (event.getChunk().field_76647_h & 0xFFFFFFFFL);
        if (flagged != null && flagged.contains(key)) event.getData().func_74757_a("ZipBossSpawned", true);
    }

    // -------------------------------------------------------------------------
    // Stronghold detection, uses the chunk provider's structure query
    // -------------------------------------------------------------------------

    private static BlockPos findNearbyStronghold(WorldServer world,
                                                  int cx, int cz, int radiusBlocks) {
        // Any failure in the structure lookup is treated as "no stronghold".
        try {
            // Ask the chunk provider for the nearest stronghold
            BlockPos pos = world.func_72863_F().func_180513_a(
                world, "Stronghold", new BlockPos(cx, 64, cz), false
            );
            if (pos == null) return null;

            // Check it's within the block radius we care about
            double dist = Math.sqrt(Math.pow(pos.func_177958_n() - cx, 2) + Math.pow(pos.func_177952_p() - cz, 2));
            // Distance is in the horizontal plane only, e.g. an offset of (30, 20) gives about 36,
            // which is outside 32.
            return dist <= radiusBlocks ? pos : null;
        } catch (Exception e) {
            return null;
        }
    }

}
