// Stand-in for the game's net.minecraft.init.Blocks.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block field_150350_a = new Block(0, Material.AIR);
    public static final Block field_150348_b = new Block(1, Material.ROCK);
    public static final Block field_150484_ah = new Block(57, Material.IRON);
}
