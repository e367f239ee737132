// Stand-in for the game's net.minecraft.item.ItemStack.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemStack {
    private final Item item;
    private final Block block;
    private final int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.block = null;
        this.count = count;
    }

    /**
     * Unlike the game, the item stays null for a block.
     */
    public ItemStack(Block block, int count) {
        this.item = null;
        this.block = block;
        this.count = count;
    }

    /** Host side: the item, or null for a block stack. */
    public Item getItem() {
        return item;
    }

    /** Host side: the block, or null for an item stack. */
    public Block getBlock() {
        return block;
    }

    /** Host side: the stack size. */
    public int getCount() {
        return count;
    }
}
