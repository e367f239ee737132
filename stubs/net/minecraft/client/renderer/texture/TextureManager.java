// Stand-in for the game's net.minecraft.client.renderer.texture.TextureManager: records the bound textures.
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private final List<ResourceLocation> bound = new ArrayList<>();

    public void func_110577_a(ResourceLocation location) {
        bound.add(location);
    }

    /** Host side: the textures bound so far, in order. */
    public List<ResourceLocation> getBoundTextures() {
        return bound;
    }
}
