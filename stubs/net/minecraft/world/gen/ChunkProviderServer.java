// Stand-in for the game's net.minecraft.world.gen.ChunkProviderServer: structures are positions the host adds.
package net.minecraft.world.gen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ChunkProviderServer {
    private final Map<String, List<BlockPos>> structures = new HashMap<>();

    /** Host side: places a structure of that name. */
    public void addStructure(String name, BlockPos pos) {
        structures.computeIfAbsent(name, n -> new ArrayList<>()).add(pos);
    }

    /**
     * Searches only positions added through addStructure by horizontal distance, ignoring world
     * and findUnexplored; the game asks its chunk generator.
     */
    public BlockPos func_180513_a(World world, String name, BlockPos pos, boolean findUnexplored) {
        BlockPos nearest = null;
        double best = Double.MAX_VALUE;
        for (BlockPos p : structures.getOrDefault(name, new ArrayList<>())) {
            double dx = p.func_177958_n() - pos.func_177958_n();
            double dz = p.func_177952_p() - pos.func_177952_p();
            if (dx * dx + dz * dz < best) {
                best = dx * dx + dz * dz;
                nearest = p;
            }
        }
        return nearest;
    }
}
