// Stand-in for the game's net.minecraft.block.Block; each block has one state, itself.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

/**
 * Each block is its own and only state here, unlike the game, where a block hands out separate
 * state objects.
 */
public class Block implements IBlockState {
    private final int id;
    private final Material material;

    public Block(int id, Material material) {
        this.id = id;
        this.material = material;
    }

    public static int func_149682_b(Block block) {
        return block.id;
    }

    public int func_176201_c(IBlockState state) {
        return 0;
    }

    @Override
    public Block func_177230_c() {
        return this;
    }

    @Override
    public Material func_185904_a() {
        return material;
    }
}
