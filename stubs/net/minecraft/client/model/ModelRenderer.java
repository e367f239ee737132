// Stand-in for the game's net.minecraft.client.model.ModelRenderer: a posed part with children.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.GlStateManager;

public class ModelRenderer {
    public final List<ModelBox> field_78804_l = new ArrayList<>();
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    private final List<ModelRenderer> children = new ArrayList<>();

    /**
     * The model argument is ignored, whereas the game's part adds itself to the model's box list.
     */
    public ModelRenderer(ModelBase model) {
    }

    public void func_78793_a(float x, float y, float z) {
        this.field_78800_c = x;
        this.field_78797_d = y;
        this.field_78798_e = z;
    }

    public void func_78792_a(ModelRenderer child) {
        children.add(child);
    }

    /**
     * Only recurses into the children, whereas the game's part also draws its own boxes after
     * applying its offset and rotation.
     */
    public void func_78785_a(float scale) {
        for (ModelRenderer child : children) child.func_78785_a(scale);
    }

    public void func_78794_c(float scale) {
        GlStateManager.func_179109_b(field_78800_c * scale, field_78797_d * scale, field_78798_e * scale);
        GlStateManager.func_179114_b(field_78808_h * 57.295776F, 0.0F, 0.0F, 1.0F);
        GlStateManager.func_179114_b(field_78796_g * 57.295776F, 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179114_b(field_78795_f * 57.295776F, 1.0F, 0.0F, 0.0F);
    }
}
