// Stand-in for the game's net.minecraft.client.renderer.RenderItem: records the stacks rendered.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

public class RenderItem {
    private final List<ItemStack> rendered = new ArrayList<>();

    /**
     * The transform type is not recorded.
     */
    public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType transform) {
        rendered.add(stack);
    }

    /** Host side: the stacks rendered so far. */
    public List<ItemStack> getRenderedStacks() {
        return rendered;
    }
}
