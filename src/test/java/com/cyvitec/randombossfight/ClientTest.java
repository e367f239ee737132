/*
 * Loads the mod as a client, then checks its client-side pieces: the proxy and renderer
 * registration, the Break effect's icons, the helmet-pass overlay and camera pitch, the ultimate's
 * sound, the synced animation state, the boss renderer and the model's keyframed poses. The shared
 * load also installs a local player at (3, 70, -4), and the overlay, camera and sound tests read
 * that player. Texture and draw checks read what was bound or drawn most recently, so each
 * assertion has to follow directly after the render call it inspects. Fight phases are reached by
 * ticking a TestHost rather than by setting them directly.
 */
package com.cyvitec.randombossfight;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSound;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The client side: load, jobs 6 (icon), 7, 8, 12 and 13. */
class ClientTest {
    /**
     * One shared client instance; the checks read the newest entries of its texture, sound and
     * item-render records rather than whole lists.
     */
    private static final Minecraft MC = Minecraft.func_71410_x();

    @BeforeAll
    static void load() throws Exception {
        TestHost.load(Side.CLIENT);
        // The local player is set once for the whole class, and the ultimate's sound is expected
        // at its position (3, 70, -4).
        MC.field_71439_g = new EntityPlayerSP(new World(0, 64, true));
        MC.field_71439_g.func_70107_b(3, 70, -4);
    }

    /**
     * Tests compare this list's size before and after posting an event to prove that nothing was
     * drawn.
     */
    private static List<ResourceLocation> bound() {
        return MC.func_110434_K().getBoundTextures();
    }

    /**
     * Needs at least one bound texture; on an empty list get(-1) throws.
     */
    private static ResourceLocation lastBound() {
        return bound().get(bound().size() - 1);
    }

    @Test
    void clientLoadsWithClientProxyRendererAndOverlay() {
        // A client load must pick ClientProxy, while the network channel exists here just as on
        // the server.
        assertSame(ClientProxy.class, RandomBossMod.proxy.getClass());
        assertTrue(RenderingRegistry.createRenderer(EntityZipBoss.class, new RenderManager()) instanceof RenderZipBoss);
        assertNotNull(CommonProxy.NETWORK);
    }

    @Test
    void breakIconIsDrawnFromItsOwnTexture() {
        ResourceLocation icon = new ResourceLocation("randomboss", "textures/gui/break_potion_effect.png");
        assertFalse(BreakPotion.INSTANCE.func_76400_d());
        // The inventory icon for position (10, 20) lands at (16, 27), which is 6 right and 7 down,
        // at 18 by 18 pixels.
        BreakPotion.INSTANCE.renderInventoryEffect(10, 20, null, MC);
        assertEquals(icon, lastBound());
        assertArrayEquals(new int[] {16, 27, 18, 18}, Gui.lastDrawn);
        // The HUD icon for the same position is offset by 3 on each axis, giving (13, 23), and the
        // 0.5 alpha argument reaches the draw colour unchanged.
        BreakPotion.INSTANCE.renderHUDEffect(10, 20, null, MC, 0.5F);
        assertEquals(icon, lastBound());
        assertArrayEquals(new int[] {13, 23, 18, 18}, Gui.lastDrawn);
        assertEquals(0.5F, Gui.lastDrawnColor[3]);
        // The texture must also exist on the classpath; a bound location without a file behind it
        // would draw nothing.
        assertNotNull(getClass().getResource("/assets/randomboss/textures/gui/break_potion_effect.png"));
    }

    @Test
    void overlayAndCameraFollowTheBreakLevel() {
        EntityPlayerSP player = MC.field_71439_g;
        ScaledResolution screen = new ScaledResolution(320, 240);
        ResourceLocation gui = new ResourceLocation("randomboss", "textures/gui/break_gui.png");
        assertNotNull(getClass().getResource("/assets/randomboss/textures/gui/break_gui.png"));
        // Overlay alpha grows by 0.15 per level: amplifier 0 gives 0.55, 1 gives 0.70 and 2 gives
        // 0.85.
        float[] alphas = {0.55F, 0.70F, 0.85F};
        for (int amplifier = 0; amplifier < 3; amplifier++) {
            // Clears the player's effects first, so each pass sees only the single Break level
            // applied next.
            player.func_70674_bp();
            BreakPotion.applyTo(player, 100, amplifier);
            int drawsBefore = bound().size();
            // An ALL-element pre event must draw nothing; only the HELMET pass draws the overlay.
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.ALL, screen));
            assertEquals(drawsBefore, bound().size(), "only the HELMET pass");
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.HELMET, screen));
            assertEquals(gui, lastBound());
            assertArrayEquals(new int[] {0, 0, 320, 240}, Gui.lastDrawn);
            // After each overlay draw, the colour must be white, the matrix depth 0, depth testing
            // on and blending off, so no GL state leaks into later drawing.
            assertArrayEquals(new float[] {1, 1, 1, 1}, GlStateManager.color);
            assertEquals(0, GlStateManager.matrixDepth);
            assertTrue(GlStateManager.depth);
            assertEquals(alphas[amplifier], Gui.lastDrawnColor[3], 1.0E-6);
            assertFalse(GlStateManager.blend);
        }
        // Break is still applied from the last pass, so the camera pitch is forced to 90 whatever
        // the event started with (10 here), and both of the player's pitch fields follow.
        EntityViewRenderEvent.CameraSetup camera = new EntityViewRenderEvent.CameraSetup(10.0F);
        MinecraftForge.EVENT_BUS.post(camera);
        assertEquals(90.0F, camera.getPitch());
        assertEquals(90.0F, player.field_70125_A);
        assertEquals(90.0F, player.field_70127_C);

        // Without the effect, the camera keeps its 10 and the player's own pitch of 5 is left
        // alone.
        player.func_70674_bp();
        player.field_70125_A = 5.0F;
        camera = new EntityViewRenderEvent.CameraSetup(10.0F);
        MinecraftForge.EVENT_BUS.post(camera);
        assertEquals(10.0F, camera.getPitch());
        assertEquals(5.0F, player.field_70125_A);
        int drawsBefore = bound().size();
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.HELMET, screen));
        assertEquals(drawsBefore, bound().size(), "nothing without the effect");
    }

    @Test
    void bossSoundPlaysFlatAtThePlayer() throws Exception {
        TestHost host = new TestHost();
        // After a 1-point hit, ticks run until the phase reaches ULTIMATE, and the newest played
        // sound is the one checked below.
        host.hitBoss(1.0F);
        host.tickUntil(s -> s == ZipBossAnimState.ULTIMATE);
        List<ISound> played = MC.func_147118_V().getPlayedSounds();
        PositionedSound sound = (PositionedSound) played.get(played.size() - 1);
        assertEquals(new ResourceLocation("randomboss", "zip_boss.ult"), sound.getSoundLocation());
        assertEquals(3.0F, sound.getVolume());
        assertEquals(1.0F, sound.getPitch());
        // The sound sits at the local player's position with attenuation NONE, so its loudness
        // does not fall off with the boss's distance; volume is 3, pitch 1, and it does not
        // repeat.
        assertArrayEquals(new float[] {3, 70, -4}, sound.getPosition());
        assertEquals(ISound.AttenuationType.NONE, sound.getAttenuationType());
        assertFalse(sound.canRepeat());
    }

    @Test
    void animationFollowsTheSyncedPhaseAndRestartsOnChange() throws Exception {
        TestHost host = new TestHost();
        // Three idle ticks advance the client copy's animation tick to 3.
        host.tick(3);
        assertEquals(ZipBossAnimState.IDLE, host.clientBoss.getAnimState());
        assertEquals(3.0F, host.clientBoss.getAnimTick());
        // The hit starts melee, but the state stays IDLE while the client copy has no horizontal
        // motion.
        host.hitBoss(1.0F);
        host.tick(1);
        assertEquals(ZipBossAnimState.IDLE, host.clientBoss.getAnimState(), "standing in melee");
        // Setting x motion to 0.1 switches the state to WALKING and restarts the animation tick at
        // 0; one more tick gives 1, with the previous tick at 0.
        host.clientBoss.field_70159_w = 0.1;
        host.tick(1);
        assertEquals(ZipBossAnimState.WALKING, host.clientBoss.getAnimState(), "moving in melee");
        assertEquals(0.0F, host.clientBoss.getAnimTick());
        host.tick(1);
        assertEquals(1.0F, host.clientBoss.getAnimTick());
        assertEquals(0.0F, host.clientBoss.getAnimTickPrev());
    }

    @Test
    void rendererDrawsTextureEyesByStateAndSword() throws Exception {
        RenderZipBoss renderer = (RenderZipBoss) RenderingRegistry.createRenderer(EntityZipBoss.class, new RenderManager());
        // Starts from a host whose first skill is ATTACK1, the state in which the eyes are
        // expected to be red.
        TestHost host = TestHost.firstSkill(ZipBossAnimState.ATTACK1);
        // Sets the lightmap coordinates to (12, 34) beforehand, so the test can check that
        // rendering puts them back.
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 12.0F, 34.0F);
        renderer.func_76986_a(host.clientBoss, 0, 0, 0, 0, 0.5F);
        ResourceLocation red = new ResourceLocation("randomboss", "textures/entity/red_eye.png");
        // The body texture must be the second-to-last bind and the eye texture the last one.
        assertEquals(new ResourceLocation("randomboss", "textures/entity/zip_boss.png"), bound().get(bound().size() - 2));
        assertEquals(red, lastBound());
        // After the draw, lighting and fog must be on again and the matrix stack back at depth 0.
        assertTrue(GlStateManager.lighting && GlStateManager.fog);
        assertEquals(12.0F, OpenGlHelper.lastBrightnessX);
        assertEquals(34.0F, OpenGlHelper.lastBrightnessY);
        assertEquals(0, GlStateManager.matrixDepth);
        List<ItemStack> items = MC.func_175599_af().getRenderedStacks();
        // The last stack handed to the item renderer must hold Items.field_151048_u, the sword in
        // the test's name.
        assertSame(Items.field_151048_u, items.get(items.size() - 1).getItem());

        // Once the fight returns to IDLE, the eye texture switches to blue.
        host.tickUntil(s -> s == ZipBossAnimState.IDLE);
        renderer.func_76986_a(host.clientBoss, 0, 0, 0, 0, 0.5F);
        assertEquals(new ResourceLocation("randomboss", "textures/entity/blue_eye.png"), lastBound());
        for (String texture : new String[] {"zip_boss", "red_eye", "blue_eye"}) {
            assertNotNull(getClass().getResource("/assets/randomboss/textures/entity/" + texture + ".png"), texture);
        }
    }

    @Test
    void modelPosesEachAnimationFromItsKeyframes() {
        zip_boss model = new zip_boss();
        // Animation time is given in ticks: 3.334 ticks divided by 20 is the 0.1667 s keyframe
        // that the messages name.
        model.setAnimState(ZipBossAnimState.ATTACK1, 3.334F);
        model.func_78088_a(null, 0, 0, 0, 0, 0, 0.0625F);
        // Keyframe angles in degrees are compared in radians: -30 times 0.017453292 (pi / 180) is
        // about -0.5236.
        assertEquals(-30.0F * 0.017453292F, model.getWaist().field_78795_f, 1.0E-3, "ATTACK1 waist at 0.1667 s");
        // The zip root rests at y 7; the keyframe lifts it by 80, so 7 - 80 = -73.
        assertEquals(7.0F - 80.0F, model.getZipRoot().field_78797_d, 0.01, "ATTACK1 root lift at 0.1667 s");

        model.setAnimState(ZipBossAnimState.ATTACK2, 3.334F);
        model.func_78088_a(null, 0, 0, 0, 0, 0, 0.0625F);
        // Switching to ATTACK2 must reset ATTACK1's waist rotation to 0 before the new pose is
        // applied.
        assertEquals(0.0F, model.getWaist().field_78795_f, "reset between states");
        assertEquals(7.0F - 80.0F, model.getZipRoot().field_78797_d, 0.01, "ATTACK2 root lift at 0.1667 s");

        // 83.334 ticks is 4.1667 s into ULTIMATE, where the root is lifted by 90 to -83 and the
        // right arm sits at -92.43 degrees in radians.
        model.setAnimState(ZipBossAnimState.ULTIMATE, 83.334F);
        model.func_78088_a(null, 0, 0, 0, 0, 0, 0.0625F);
        assertEquals(7.0F - 90.0F, model.getZipRoot().field_78797_d, 1.0E-2, "ULTIMATE root lift at 4.1667 s");
        assertEquals(-92.43F * 0.017453292F, model.getRightArm().field_78795_f, 1.0E-4);

        // WALKING is posed from the render arguments rather than a keyframe: a third argument of
        // 1.0 puts the right arm at -1.0 rad, and the root stays at its rest y of 7.
        model.setAnimState(ZipBossAnimState.WALKING, 0.0F);
        model.func_78088_a(null, 0, 1.0F, 0, 0, 0, 0.0625F);
        assertEquals(-1.0F, model.getRightArm().field_78795_f, 1.0E-5);
        assertEquals(7.0F, model.getZipRoot().field_78797_d);

        model.setAnimState(ZipBossAnimState.IDLE, 0.0F);
        // A real entity is passed so that its swing can be read; after func_184609_a on the main
        // hand, the arm must pull back more than 0.5 rad from rest half a tick later, despite the
        // age of 200.
        EntityZipBoss boss = new EntityZipBoss(new World(0, 64, true));
        boss.field_70173_aa = 200;
        model.func_78088_a(boss, 0, 0, 200.5F, 0, 0, 0.0625F);
        float rest = model.getRightArm().field_78795_f;
        boss.func_184609_a(EnumHand.MAIN_HAND);
        model.func_78088_a(boss, 0, 0, 200.5F, 0, 0, 0.0625F);
        assertTrue(rest - model.getRightArm().field_78795_f > 0.5F, "swing half a tick in, whatever the age");
    }
}
