/*
 * Draws the boss with its model, feeding the entity's animation state and a smoothed animation
 * tick into the model before each render, then lets two layers draw over it. The eye layer redraws
 * the model full-bright with an eye texture picked by animation state. The weapon layer follows
 * the root, waist and right-arm transforms to place one item in the paw. Both layers use the model
 * instance the renderer holds, so the state set in the render call is already in place when they
 * run.
 */
package com.cyvitec.randombossfight;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public class RenderZipBoss extends RenderLiving<EntityZipBoss> {

    private static final ResourceLocation TEXTURE =
        new ResourceLocation("randomboss", "textures/entity/zip_boss.png");

    private static final ResourceLocation EYE_BLUE =
        new ResourceLocation("randomboss", "textures/entity/blue_eye.png");

    private static final ResourceLocation EYE_RED =
        new ResourceLocation("randomboss", "textures/entity/red_eye.png");

    /**
     * Typed reference to the same model instance the parent renderer draws, so the animation
     * setter and part getters need no cast each frame.
     */
    private final zip_boss zipModel;

    public RenderZipBoss(RenderManager manager) {
        super(manager, new zip_boss(), 0.5f);
        // The cast holds because a new zip_boss was passed to super just above.
        this.zipModel = (zip_boss) this.field_77045_g;
        // Layers run in the order added, so the eyes are drawn before the held weapon.
        this.func_177094_a(new LayerEyes());
        this.func_177094_a(new LayerHeldWeapon());
    }

    @Override
    protected ResourceLocation func_110775_a(EntityZipBoss entity) {
        return TEXTURE;
    }

    @Override
    public void func_76986_a(EntityZipBoss entity, double x, double y, double z,
                              float entityYaw, float partialTicks) {
        // Pass the anim tick, interpolated by partialTicks, to the model.
        float smoothTick = entity.getAnimTickPrev()
                + (entity.getAnimTick() - entity.getAnimTickPrev()) * partialTicks;
        // The state must be set before super renders, since the base pass and both layers pose the
        // model from it. Example: prev 10, tick 12, partialTicks 0.25 gives 10 + 2 × 0.25 = 10.5.
        zipModel.setAnimState(entity.getAnimState(), smoothTick);
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }

    // -------------------------------------------------------------------------
    // Glowing eye layer, red while attacking, blue otherwise
    // -------------------------------------------------------------------------
    private class LayerEyes implements LayerRenderer<EntityZipBoss> {

        @Override
        public void func_177141_a(EntityZipBoss entity, float limbSwing, float limbSwingAmount,
                                   float partialTicks, float ageInTicks,
                                   float netHeadYaw, float headPitch, float scale) {
            ZipBossAnimState state = entity.getAnimState();
            // Only the two attacks and the ultimate count as aggressive; IDLE and WALKING get the
            // blue eyes.
            boolean isAggro = state == ZipBossAnimState.ATTACK1
                    || state == ZipBossAnimState.ATTACK2
                    || state == ZipBossAnimState.ULTIMATE;
            ResourceLocation eyeTex = isAggro ? EYE_RED : EYE_BLUE;

            GlStateManager.func_179140_f();
            // The current lightmap coordinates are saved so the full-bright 240/240 setting below
            // can be undone after the eye pass instead of leaking into later rendering.
            float prevX = OpenGlHelper.lastBrightnessX;
            float prevY = OpenGlHelper.lastBrightnessY;
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240f, 240f);
            GlStateManager.func_179106_n();

            bindTexture(eyeTex);
            // Draws the whole model a second time with the eye texture bound, using the same pose
            // arguments as the base pass so the two line up.
            zipModel.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks,
                    netHeadYaw, headPitch, scale);

            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, prevX, prevY);
            // Lighting and fog are switched back on whatever they were before, matching the
            // disable calls above.
            GlStateManager.func_179145_e();
            GlStateManager.func_179127_m();
        }

        @Override
        public boolean func_177142_b() { return false; }

        private void bindTexture(ResourceLocation location) {
            Minecraft.func_71410_x().func_110434_K().func_110577_a(location);
        }
    }

    // -------------------------------------------------------------------------
    // Held weapon layer, right hand only
    // -------------------------------------------------------------------------
    private class LayerHeldWeapon implements LayerRenderer<EntityZipBoss> {

        private final ItemStack weapon;

        LayerHeldWeapon() {
            this.weapon = buildWeapon();
        }

        /**
         * Runs once per layer instance, when the renderer is built. Uses the customblight item
         * when that mod is loaded and the registry lookup returns an item; otherwise falls back to
         * the vanilla item.
         */
        private ItemStack buildWeapon() {
            if (Loader.isModLoaded("customblight")) {
                Item item = Item.field_150901_e.func_82594_a(
                    new ResourceLocation("customblight", "flamereaver_test"));
                if (item != null) return new ItemStack(item);
            }
            return new ItemStack(Items.field_151048_u);
        }

        @Override
        public void func_177141_a(EntityZipBoss entity, float limbSwing, float limbSwingAmount,
                                   float partialTicks, float ageInTicks,
                                   float netHeadYaw, float headPitch, float scale) {
            // One item only, in the right hand.
            ModelRenderer rightArm = zipModel.getRightArm();

            // This push and the pop at the end keep the arm transforms and rotations from leaking
            // into anything drawn after this layer.
            GlStateManager.func_179094_E();
            RenderHelper.func_74519_b();

            // Transform into the right arm space then offset to hand
            zipModel.getZipRoot().func_78794_c(scale);       // root
            zipModel.getWaist().func_78794_c(scale);          // body
            rightArm.func_78794_c(scale);                     // right arm

            // The arm pivot is at the shoulder (top). Move into the paw region
            // which hangs ~10px below the pivot in this +Y-down model space.
            GlStateManager.func_179109_b(0f, 10f * scale, 0f);

            // Point the blade downward (out of the paw)
            GlStateManager.func_179114_b(-90f, 1f, 0f, 0f);
            // Flip so the tip faces away from the body
            GlStateManager.func_179114_b(180f, 0f, 1f, 0f);

            // THIRD_PERSON_RIGHT_HAND adds the item's own right-hand display transform on top of
            // the arm offset and rotations set above.
            Minecraft.func_71410_x().func_175599_af()
                .func_181564_a(weapon, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND);

            RenderHelper.func_74518_a();
            GlStateManager.func_179121_F();
        }

        @Override
        public boolean func_177142_b() { return false; }
    }
}
