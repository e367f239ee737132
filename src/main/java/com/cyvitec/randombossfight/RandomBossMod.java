/*
 * Entry point of the mod. It keeps static handles to itself, its logger and the side-specific
 * proxy, and forwards each lifecycle event to that proxy. Pre-init does the registrations, and
 * init adds the biome spawns.
 */
package com.cyvitec.randombossfight;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Главный класс мода Random Boss Fight.
 * Minecraft 1.12.2, Forge.
 */
@Mod(modid = RandomBossMod.MODID, name = "Random Boss Fight", version = "1.0")
public class RandomBossMod {

    public static final String MODID = "randomboss";
    public static final Logger LOGGER = LogManager.getLogger(MODID);

    public static RandomBossMod INSTANCE;

    /**
     * Forge fills this before the lifecycle handlers run: ClientProxy on a client, CommonProxy on
     * a dedicated server.
     */
    @SidedProxy(
            clientSide = "com.cyvitec.randombossfight.ClientProxy",
            serverSide = "com.cyvitec.randombossfight.CommonProxy"
    )
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Set before proxy.preInit, so code run during pre-init can already read INSTANCE.
        INSTANCE = this;
        LOGGER.info("[randomboss] RandomBossMod initialized");
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }
}
