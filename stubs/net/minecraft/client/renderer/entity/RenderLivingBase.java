// Stand-in for the game's net.minecraft.client.renderer.entity.RenderLivingBase: binds, renders the model, then the layers.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;

public abstract class RenderLivingBase<T extends EntityLivingBase> extends Render<T> {
    protected ModelBase field_77045_g;
    private final List<LayerRenderer<T>> layers = new ArrayList<>();

    public RenderLivingBase(RenderManager manager, ModelBase model, float shadowSize) {
        super(manager);
        this.field_77045_g = model;
    }

    protected boolean func_177094_a(LayerRenderer<T> layer) {
        return layers.add(layer);
    }

    /**
     * Unlike the game, no matrix is pushed, yaw, limb swing and head turn pass as zero, pitch is
     * the raw value and scale is fixed at 1/16.
     */
    @Override
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(func_110775_a(entity));
        float age = entity.field_70173_aa + partialTicks;
        float scale = 0.0625F;
        field_77045_g.func_78088_a(entity, 0.0F, 0.0F, age, 0.0F, entity.field_70125_A, scale);
        for (LayerRenderer<T> layer : layers) {
            layer.func_177141_a(entity, 0.0F, 0.0F, partialTicks, age, 0.0F, entity.field_70125_A, scale);
        }
    }
}
