/*
 * Adds the client-only registrations on top of the shared setup: the renderer for the boss entity
 * and the break-effect overlay.
 */
package com.cyvitec.randombossfight;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * Client-only proxy. Registers entity renderers and the client overlay.
 */
public class ClientProxy extends CommonProxy {

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // Runs first, so the shared event handlers and the network channel exist on the client as
        // well.
        super.preInit(event);

        // The factory gets one renderer per render manager it is given.
        RenderingRegistry.registerEntityRenderingHandler(
                EntityZipBoss.class,
                renderManager -> new RenderZipBoss(renderManager));

        // Client-side overlay (see BreakPotionOverlay).
        MinecraftForge.EVENT_BUS.register(new BreakPotionOverlay());
    }
}
