/*
 * Checks the server-side rules, each on fresh state: one boss per stronghold on chunk load, damage
 * scaling for players, knockback and targeting, the Break effect's particles and slowdown, the
 * boss's immunities, its boss bar and its drops. Stronghold tests build their own WorldServer with
 * a surface height and a stronghold position, then post chunk load and save events and count the
 * bosses found. The ZipBossSpawned flag in a chunk's NBT is what blocks a second spawn across
 * loads and restarts.
 */
package com.cyvitec.randombossfight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ChunkDataEvent;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 4, 5, 6 and 11 on the server: stronghold spawn, damage rules, break effect, boss status. */
class ServerRulesTest {

    @BeforeAll
    static void load() throws Exception {
        TestHost.load(Side.SERVER);
    }

    /** Posts a chunk load for chunk (cx, 0) and returns the bosses the world then holds. */
    private static List<EntityZipBoss> loadChunk(WorldServer world, int cx, NBTTagCompound data) {
        // The search box spans ±10000 blocks, so every boss in the world is counted, not just
        // those in the loaded chunk.
        MinecraftForge.EVENT_BUS.post(new ChunkDataEvent.Load(new Chunk(world, cx, 0), data));
        return world.func_72872_a(EntityZipBoss.class, new AxisAlignedBB(-1.0E4, 0, -1.0E4, 1.0E4, 256, 1.0E4));
    }

    @Test
    void strongholdChunkGetsOneBossAtTheSurface() {
        WorldServer world = new WorldServer(0, 64);
        // The stronghold sits at x 333, 5 blocks from chunk 20's centre at 328 and 11 blocks from
        // chunk 21's centre at 344.
        world.func_72863_F().addStructure("Stronghold", new BlockPos(20 * 16 + 8 + 5, 30, 8));
        assertEquals(0, loadChunk(world, 21, new NBTTagCompound()).size(), "a neighbour 11 blocks away");
        NBTTagCompound data = new NBTTagCompound();
        // Loading chunk 20 places one boss at its centre column x 328, on the surface at 64, and
        // writes the flag into the data passed in.
        List<EntityZipBoss> bosses = loadChunk(world, 20, data);
        assertEquals(1, bosses.size());
        assertEquals(20 * 16 + 8, bosses.get(0).field_70165_t);
        assertEquals(64, bosses.get(0).field_70163_u);
        assertTrue(data.func_74767_n("ZipBossSpawned"));
        assertEquals(1, loadChunk(world, 20, new NBTTagCompound()).size(), "same chunk twice");
        // Chunk 19, centred at 312, still finds just the one boss, because this stronghold already
        // has its boss.
        assertEquals(1, loadChunk(world, 19, new NBTTagCompound()).size(), "one boss per stronghold");

        NBTTagCompound saved = new NBTTagCompound();
        // A Save event carries the flag into the saved NBT, and loading that NBT into a fresh
        // world with the same stronghold spawns nothing.
        MinecraftForge.EVENT_BUS.post(new ChunkDataEvent.Save(new Chunk(world, 20, 0), saved));
        assertTrue(saved.func_74767_n("ZipBossSpawned"), "the flag reaches the saved data");
        WorldServer restarted = new WorldServer(0, 64);
        restarted.func_72863_F().addStructure("Stronghold", new BlockPos(20 * 16 + 8 + 5, 30, 8));
        assertEquals(0, loadChunk(restarted, 20, saved).size(), "after a restart");
    }

    @Test
    void strongholdSpawnSkipsFarLowOtherDimensionAndFlaggedChunks() {
        WorldServer world = new WorldServer(0, 64);
        // 33 blocks from chunk 21's centre: 344 + 33 = 377.
        world.func_72863_F().addStructure("Stronghold", new BlockPos(21 * 16 + 8 + 33, 30, 8));
        assertEquals(0, loadChunk(world, 21, new NBTTagCompound()).size(), "33 blocks away");

        // The second constructor argument is the surface height; at 39, under the minimum of 40,
        // nothing spawns, and dimension -1 gets no boss either.
        WorldServer low = new WorldServer(0, 39);
        low.func_72863_F().addStructure("Stronghold", new BlockPos(22 * 16 + 8, 30, 8));
        assertEquals(0, loadChunk(low, 22, new NBTTagCompound()).size(), "surface below 40");

        WorldServer nether = new WorldServer(-1, 64);
        nether.func_72863_F().addStructure("Stronghold", new BlockPos(23 * 16 + 8, 30, 8));
        assertEquals(0, loadChunk(nether, 23, new NBTTagCompound()).size(), "other dimension");

        WorldServer flagged = new WorldServer(0, 64);
        flagged.func_72863_F().addStructure("Stronghold", new BlockPos(24 * 16 + 8, 30, 8));
        NBTTagCompound data = new NBTTagCompound();
        data.func_74757_a("ZipBossSpawned", true);
        assertEquals(0, loadChunk(flagged, 24, data).size(), "already flagged");
    }

    /** Hits the player afresh (no hurt resistance) and returns the health it lost. */
    private static float hurt(EntityPlayerMP player, DamageSource source, float amount) {
        // Health is reset to max before the hit, so max minus current is this hit's damage alone:
        // a max of 20 with 8 left gives 12.
        player.func_70606_j(player.func_110138_aP());
        player.field_70172_ad = 0;
        player.func_70097_a(source, amount);
        return player.func_110138_aP() - player.func_110143_aJ();
    }

    @Test
    void damageRulesForPlayers() throws Exception {
        TestHost host = new TestHost();
        EntityPlayerMP player = host.player;
        DamageSource mob = DamageSource.causeMobDamage(host.boss);
        // Mob damage from the boss passes unchanged without Break, while zip_min raises 5 to a
        // floor of 12 and leaves 20 as it is.
        assertEquals(10.0F, hurt(player, mob, 10.0F));
        assertEquals(12.0F, hurt(player, EntityZipBoss.ZIP_MIN_DAMAGE, 5.0F));
        assertEquals(20.0F, hurt(player, EntityZipBoss.ZIP_MIN_DAMAGE, 20.0F));
        // Break multiplies other damage by 1.5, 2.0 and 2.5 for amplifiers 0 to 2, so a 10-point
        // hit becomes 15, 20 and 25.
        float[] multipliers = {1.5F, 2.0F, 2.5F};
        for (int amplifier = 0; amplifier < 3; amplifier++) {
            player.func_70674_bp();
            BreakPotion.applyTo(player, 100, amplifier);
            assertEquals(10.0F * multipliers[amplifier], hurt(player, mob, 10.0F), "break level " + (amplifier + 1));
        }
        assertEquals(12.0F, hurt(player, EntityZipBoss.ZIP_MIN_DAMAGE, 5.0F), "zip_min is never amplified");
        // Break at amplifier 2 is still on here, so a zip_ult hit of 0 is raised to 1 and then
        // amplified to 2.5.
        assertEquals(2.5F, hurt(player, EntityZipBoss.ZIP_ULT_DAMAGE, 0.0F), "zip_ult is at least 1, amplified");
    }

    @Test
    void knockbackOnBossCanceledAndMobsCannotTargetIt() throws Exception {
        TestHost host = new TestHost();
        host.hitBoss(1.0F);
        // After a hit, the boss's x and z motion stay at 0 because its knockback is canceled.
        assertEquals(0.0, host.boss.field_70159_w);
        assertEquals(0.0, host.boss.field_70179_y);

        EntityZombie zombie = new EntityZombie(host.world);
        // A zombie given the boss as its target ends up with none, but it can still target the
        // player.
        zombie.func_70624_b(host.boss);
        assertNull(zombie.func_70638_az());
        zombie.func_70624_b(host.player);
        assertSame(host.player, zombie.func_70638_az());
    }

    @Test
    void breakEffectSpawnsParticlesAndSlows() throws Exception {
        TestHost host = new TestHost();
        BreakPotion.applyTo(host.player, 100, 0);
        assertEquals(0, host.player.func_70660_b(BreakPotion.INSTANCE).func_76458_c());
        // The first update spawns 8 redstone particles, the next four add none, and the fifth adds
        // 8 more: one burst every 5 ticks.
        host.world.updateEntities();
        assertEquals(8, host.world.getParticles().get(EnumParticleTypes.REDSTONE));
        host.world.updateEntities();
        host.world.updateEntities();
        host.world.updateEntities();
        host.world.updateEntities();
        assertEquals(8, host.world.getParticles().get(EnumParticleTypes.REDSTONE), "only every 5 ticks");
        host.world.updateEntities();
        assertEquals(16, host.world.getParticles().get(EnumParticleTypes.REDSTONE));

        AttributeModifier speed = BreakPotion.INSTANCE.getAttributeModifierMap().get(SharedMonsterAttributes.field_111263_d);
        // Attribute operation 2 multiplies the final value by 1 + amount, so -0.5 halves movement
        // speed.
        assertEquals(-0.5, speed.amount);
        assertEquals(2, speed.operation);
        assertEquals("potion.break", BreakPotion.INSTANCE.getName());
    }

    @Test
    void bossIgnoresFireMobsAndPotionsAndClearsBurning() throws Exception {
        TestHost host = new TestHost();
        EntityZipBoss boss = host.boss;
        // Four built-in fire damage sources and one named "lava" are all refused, as is a zombie's
        // attack, so health stays at 4500.
        for (DamageSource fire : new DamageSource[] {DamageSource.field_76372_a, DamageSource.field_76370_b,
                DamageSource.field_76371_c, DamageSource.field_190095_e, new DamageSource("lava")}) {
            assertFalse(boss.func_70097_a(fire, 10.0F), fire.field_76373_n);
        }
        assertFalse(boss.func_70097_a(DamageSource.causeMobDamage(new EntityZombie(host.world)), 10.0F));
        assertEquals(4500.0F, boss.func_110143_aJ());

        // A potion effect added to the boss does not stick, and setting it on fire is undone
        // within a tick.
        boss.func_70690_d(new PotionEffect(MobEffects.field_76440_q, 100, 0, false, false));
        assertTrue(boss.func_70651_bq().isEmpty());
        boss.setFire(5);
        host.tick(1);
        assertFalse(boss.func_70027_ad());
    }

    @Test
    void bossBarFollowsPlayersWithin64Blocks() throws Exception {
        TestHost host = new TestHost();
        // A player within 64 blocks sees one bar named "Zip"; a 450 hit on 4500 health shows 4050
        // / 4500 = 0.9, and moving the player to x 100 removes the bar.
        host.tick(1);
        assertEquals(1, host.player.getBossBars().size());
        assertEquals("Zip", host.player.getBossBars().iterator().next().getName().getText());
        host.hitBoss(450.0F);
        host.tick(1);
        assertEquals(0.9F, host.player.getBossBars().iterator().next().getPercent(), 1.0E-6);
        host.player.func_70107_b(100, 64, 0);
        host.tick(1);
        assertTrue(host.player.getBossBars().isEmpty());
    }

    @Test
    void deathDropsDiamondsAndExperienceAndClearsTheBar() throws Exception {
        TestHost host = new TestHost();
        host.tick(1);
        // A 5000 hit exceeds the 4500 health, so the boss dies, the bar is removed, 5
        // Blocks.field_150484_ah and 4000 experience drop, and the world plays both the hurt and
        // death sounds.
        host.hitBoss(5000.0F);
        assertTrue(host.boss.field_70128_L);
        assertTrue(host.player.getBossBars().isEmpty());
        int diamonds = 0;
        int experience = 0;
        for (Entity e : host.world.getLoadedEntities()) {
            if (e instanceof EntityItem && ((EntityItem) e).getItem().getBlock() == Blocks.field_150484_ah) {
                diamonds += ((EntityItem) e).getItem().getCount();
            }
            if (e instanceof EntityXPOrb) experience += ((EntityXPOrb) e).getXpValue();
        }
        assertEquals(5, diamonds);
        assertEquals(4000, experience);
        assertTrue(host.world.getPlayedSounds().contains(ZipBossSounds.HURT));
        assertTrue(host.world.getPlayedSounds().contains(ZipBossSounds.DEATH));
    }
}
