/*
 * Draws a tinted full-screen texture and forces the camera to look straight down while the local
 * player has the break effect. Both handlers check the same three conditions: a player exists,
 * BreakPotion.INSTANCE has been registered, and the player has the effect. The texture is drawn
 * once per frame at the helmet-overlay stage. The camera handler rewrites the pitch each frame, so
 * the player cannot look elsewhere until the effect ends.
 */
package com.cyvitec.randombossfight;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Клиентский overlay эффекта {@link BreakPotion}: пока эффект активен,
 * поверх экрана рисуется текстура break_gui.png, непрозрачность которой
 * растёт с уровнем эффекта, а камера направлена прямо вниз.
 */
public class BreakPotionOverlay {

    /**
     * Drawn stretched over the whole scaled screen, not tiled.
     */
    private static final ResourceLocation BREAK_GUI =
            new ResourceLocation(RandomBossMod.MODID, "textures/gui/break_gui.png");

    // НАПРАВЛЕНИЕ КАМЕРЫ: pitch 90 = СМОТРЕТЬ ПРЯМО ВНИЗ (face-down).
    private static final float TARGET_PITCH = 90.0F;

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onRenderOverlay(RenderGameOverlayEvent.Pre event) {
        // Only the HELMET stage triggers drawing; without this check the texture would be drawn
        // once for every overlay element type.
        if (event.getType() != RenderGameOverlayEvent.ElementType.HELMET) return;

        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP player = mc.field_71439_g;
        if (player == null) return;
        if (BreakPotion.INSTANCE == null) return;
        if (!player.func_70644_a(BreakPotion.INSTANCE)) return;

        ScaledResolution res = event.getResolution();
        int width = res.func_78326_a();
        int height = res.func_78328_b();

        // С каждым уровнем непрозрачность растёт.
        PotionEffect eff = player.func_70660_b(BreakPotion.INSTANCE);
        // The amplifier is 0 for level I. Level IV (ampl 3) gives 0.55 + 0.45 = 1.0, which
        // Math.min clamps to 0.85.
        int ampl = eff.func_76458_c();
        // lv1 = 0.55, lv2 = 0.70, lv3+ = 0.85
        float alpha = Math.min(0.55F + ampl * 0.15F, 0.85F);

        // The state pushed here is popped at the end. The colour is reset to opaque white before
        // the pop, so later HUD drawing is not tinted.
        GlStateManager.func_179094_E();
        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, alpha);
        // Depth testing is off so the quad is not rejected by depth values already in the buffer.
        GlStateManager.func_179097_i();   // disableDepth
        mc.func_110434_K().func_110577_a(BREAK_GUI);
        // Covers from 0,0 to the scaled width and height, with the texture size set to the same
        // values.
        Gui.func_146110_a(0, 0, 0, 0, width, height, width, height);
        GlStateManager.func_179126_j();   // enableDepth
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179084_k();
        GlStateManager.func_179121_F();
    }

    /** При активном break камера направлена прямо вниз. */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onCameraSetup(EntityViewRenderEvent.CameraSetup event) {
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP player = mc.field_71439_g;
        if (player == null) return;
        if (BreakPotion.INSTANCE == null) return;
        if (!player.func_70644_a(BreakPotion.INSTANCE)) return;
        // Setting the event pitch changes only this frame's camera. The same 90 is also written
        // into field_70125_A and field_70127_C on the player, so the value is stored on the player
        // itself.
        event.setPitch(TARGET_PITCH);
        player.field_70125_A = TARGET_PITCH;
        player.field_70127_C = TARGET_PITCH;
    }
}
