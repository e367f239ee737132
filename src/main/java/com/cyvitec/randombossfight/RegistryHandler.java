/*
 * Registers the boss entity, the break effect and the boss sounds through Forge registry events,
 * and adds the boss to monster spawn lists. The three registry handlers fire on the instance
 * registered on the event bus in CommonProxy.preInit. registerSpawns is static and is called later
 * from CommonProxy.init, once biomes are registered. The static fields filled here
 * (BreakPotion.INSTANCE, ZipBossSounds) stay null until their event fires, which is why users
 * check BreakPotion.INSTANCE for null.
 */
package com.cyvitec.randombossfight;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.terraingen.InitMapGenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Регистрация сущностей, эффектов, звуков и спавнов.
 *
 * Спавн добавляется во все биомы, кроме биомов Nether и End.
 */
public class RegistryHandler {

    @SubscribeEvent
    public void registerEntities(RegistryEvent.Register<EntityEntry> event) {
        // Network id 1 under the mod. The tracker sends updates within 64 blocks every 3 ticks,
        // with velocity updates. The two colours give the spawn egg.
        event.getRegistry().register(
                EntityEntryBuilder.create()
                        .entity(EntityZipBoss.class)
                        .id(new ResourceLocation(RandomBossMod.MODID, "zip_boss"), 1)
                        .name("zip_boss")
                        .tracker(64, 3, true)
                        .egg(0x1A1A2E, 0xE94560)
                        .build()
        );
    }

    @SubscribeEvent
    public void registerPotions(RegistryEvent.Register<Potion> event) {
        // The effect is created and published here. Before this event, BossProtectionHandler,
        // BreakPotionOverlay and BreakPotion.applyTo all return early on the null check.
        BreakPotion.INSTANCE = new BreakPotion();
        event.getRegistry().register(BreakPotion.INSTANCE);
    }

    @SubscribeEvent
    public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
        // The static fields are assigned first and then registered, so other code refers to the
        // same instances the registry holds.
        ZipBossSounds.SKILL1 = ZipBossSounds.create("zip_boss.skill1");
        ZipBossSounds.SKILL2 = ZipBossSounds.create("zip_boss.skill2");
        ZipBossSounds.ULT = ZipBossSounds.create("zip_boss.ult");
        ZipBossSounds.ULT_PERFECT = ZipBossSounds.create("zip_boss.ult_perfect");
        ZipBossSounds.ULT_SUMMON = ZipBossSounds.create("zip_boss.ult_summon");
        ZipBossSounds.HURT = ZipBossSounds.create("zip_boss.hurt");
        ZipBossSounds.DEATH = ZipBossSounds.create("zip_boss.death");
        event.getRegistry().register(ZipBossSounds.SKILL1);
        event.getRegistry().register(ZipBossSounds.SKILL2);
        event.getRegistry().register(ZipBossSounds.ULT);
        event.getRegistry().register(ZipBossSounds.ULT_PERFECT);
        event.getRegistry().register(ZipBossSounds.ULT_SUMMON);
        event.getRegistry().register(ZipBossSounds.HURT);
        event.getRegistry().register(ZipBossSounds.DEATH);
    }

    @SubscribeEvent
    public void onBiomeRegister(InitMapGenEvent event) {
    }

    /**
     * Works in two passes: it first collects biomes into a set, which drops duplicates, and then
     * adds the boss to each.
     */
    public static void registerSpawns() {
        Set<Biome> overworldBiomes = new HashSet<>();
        for (Biome biome : ForgeRegistries.BIOMES) {
            // Any biome the dictionary tags as Nether or End is skipped; every other registered
            // biome, including untagged ones, is kept.
            if (biome == null) continue;
            // Исключаем биомы Nether и The End
            boolean isNether = BiomeDictionary.hasType(biome, BiomeDictionary.Type.NETHER);
            boolean isEnd = BiomeDictionary.hasType(biome, BiomeDictionary.Type.END);
            if (isNether || isEnd) continue;
            overworldBiomes.add(biome);
        }
        for (Biome biome : overworldBiomes) {
            // Weight 1 with group size 1 to 1, so each spawn attempt that picks this entry places
            // exactly one boss. This is appended to the list the biome returns for
            // EnumCreatureType.MONSTER.
            biome.func_76747_a(EnumCreatureType.MONSTER)
                    .add(new Biome.SpawnListEntry(EntityZipBoss.class, 1, 1, 1));
        }
    }
}
