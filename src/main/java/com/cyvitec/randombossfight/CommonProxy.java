package com.cyvitec.randombossfight;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Common (server + client) initialization.
 */
public class CommonProxy {
    /**
     * Network channel: server &rarr; client for playing sounds.
     */
    public static SimpleNetworkWrapper NETWORK;

    public void preInit(FMLPreInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(new RegistryHandler());
        MinecraftForge.EVENT_BUS.register(new BossProtectionHandler());
        MinecraftForge.EVENT_BUS.register(new StrongholdSpawnHandler());

        // Network channel
        NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel(RandomBossMod.MODID);
        // Discriminator 0 must be unique on this channel; a new packet type needs another id,
        // registered in the same order on both sides.
        NETWORK.registerMessage(BossSoundPacket.Handler.class, BossSoundPacket.class, 0, Side.CLIENT);
    }

    public void init(FMLInitializationEvent event) {
        // Register biome spawns only for overworld biomes (neither Nether nor End)
        RegistryHandler.registerSpawns();
    }
}
