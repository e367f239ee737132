/*
 * Loads the mod as a dedicated server, then checks the proxy and network channel, the registry
 * entries, the natural-spawn lists and the boss's height and persistence rules. Registry contents
 * are read back through ForgeRegistries, so these checks depend only on the single load done
 * before all tests. Spawn-height checks move one boss between heights around a surface at 64 and
 * call the spawn hooks directly.
 */
package com.cyvitec.randombossfight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 1 to 3 on a dedicated server: load, registration, natural spawning. */
class LoadAndSpawnTest {

    @BeforeAll
    static void load() throws Exception {
        TestHost.load(Side.SERVER);
    }

    @Test
    void serverLoadsWithCommonProxyHandlersAndChannel() throws Exception {
        assertTrue(RandomBossMod.INSTANCE != null);
        assertSame(CommonProxy.class, RandomBossMod.proxy.getClass());
        assertEquals("randomboss", CommonProxy.NETWORK.getName());
        // A server load registers no renderer for the boss.
        assertNull(RenderingRegistry.createRenderer(EntityZipBoss.class, new RenderManager()));
        // Posting a knockback event for the boss returns true, which means a handler canceled it.
        assertTrue(MinecraftForge.EVENT_BUS.post(new LivingKnockBackEvent(new TestHost().boss)));
    }

    @Test
    void registersEntityPotionAndSounds() {
        EntityEntry entry = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("randomboss", "zip_boss"));
        assertSame(EntityZipBoss.class, entry.entityClass);
        assertEquals("zip_boss", entry.name);
        // Network id 1, a tracking range of 64 and updates every 3 ticks, with velocity updates
        // sent.
        assertEquals(1, entry.networkId);
        assertEquals(64, entry.trackingRange);
        assertEquals(3, entry.updateFrequency);
        assertTrue(entry.sendsVelocityUpdates);
        assertEquals(0x1A1A2E, entry.eggPrimary);
        assertEquals(0xE94560, entry.eggSecondary);
        assertSame(BreakPotion.INSTANCE, ForgeRegistries.POTIONS.getValue(new ResourceLocation("randomboss", "break")));
        for (String sound : new String[] {"skill1", "skill2", "ult", "ult_perfect", "ult_summon", "hurt", "death"}) {
            assertTrue(ForgeRegistries.SOUND_EVENTS.getKeys()
                    .contains(new ResourceLocation("randomboss", "zip_boss." + sound)), sound);
        }
        assertEquals(new ResourceLocation("randomboss", "zip_boss.hurt"), ZipBossSounds.HURT.getRegistryName());
    }

    @Test
    void spawnsInOverworldBiomesOnly() {
        // Every biome except hell and sky lists exactly one monster entry, the boss at weight 1 in
        // groups of exactly one; those two biomes list none.
        for (Biome biome : ForgeRegistries.BIOMES) {
            List<Biome.SpawnListEntry> monsters = biome.func_76747_a(EnumCreatureType.MONSTER);
            String name = biome.getRegistryName().func_110623_a();
            boolean overworld = !name.equals("hell") && !name.equals("sky");
            assertEquals(overworld ? 1 : 0, monsters.size(), name);
            if (overworld) {
                Biome.SpawnListEntry entry = monsters.get(0);
                assertSame(EntityZipBoss.class, entry.entityClass);
                assertEquals(1, entry.itemWeight);
                assertEquals(1, entry.minGroupCount);
                assertEquals(1, entry.maxGroupCount);
            }
        }
    }

    @Test
    void spawnHeightRulesAndPersistence() throws Exception {
        EntityZipBoss boss = new TestHost().boss;
        // With the surface at 64, the boss may spawn down to 4 blocks below it, so y 60 passes and
        // 59 fails.
        boss.func_70107_b(0.5, 60, 0.5);
        assertTrue(boss.func_70601_bi(), "4 below the surface");
        boss.func_70107_b(0.5, 59, 0.5);
        assertFalse(boss.func_70601_bi(), "5 below the surface");

        // On the first spawn the boss keeps a height within 3 of the surface, but from 4 above it
        // snaps down to 64.
        boss.func_70107_b(0.5, 67, 0.5);
        boss.func_180482_a(boss.field_70170_p.func_175649_E(null), null);
        assertEquals(67, boss.field_70163_u, "3 off stays");
        boss.func_70107_b(0.5, 68, 0.5);
        boss.func_180482_a(boss.field_70170_p.func_175649_E(null), null);
        assertEquals(64, boss.field_70163_u, "4 off snaps to the surface");

        // The boss never despawns, and at most one spawns per chunk.
        assertFalse(boss.func_70692_ba());
        assertEquals(1, boss.func_70641_bl());
    }

    @Test
    void onInitialSpawnLeavesClientCopiesAlone() {
        // A boss in a client-side world is left where it is, staying at 80, and the null arguments
        // cause no error.
        EntityZipBoss boss = new EntityZipBoss(new World(0, 64, true));
        boss.func_70107_b(0.5, 80, 0.5);
        boss.func_180482_a(null, null);
        assertEquals(80, boss.field_70163_u);
    }
}
