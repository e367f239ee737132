/*
 * Drives a whole fight after a server load and checks its timing: a hit starts melee, the boss
 * later teleports away and walks, then uses one of two skills, and after three skills the ultimate
 * judges how many summoned minions were killed. Each host.tick call advances the fight by that
 * many ticks, so every asserted distance, health value and phase belongs to an exact tick counted
 * from the hit. ultimateWithKills is the shared route to the ultimate's judge tick, and the three
 * ultimate tests differ only in how many minions it kills. Sounds are read from the client sound
 * list, newest last.
 */
package com.cyvitec.randombossfight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSound;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.Explosion;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 9 and 10: the fight's phase cycle, its two skills and the ultimate's outcomes. */
class FightTest {

    @BeforeAll
    static void load() throws Exception {
        TestHost.load(Side.SERVER);
    }

    /**
     * Distance in the x–z plane only, ignoring height: offsets of 3 in x and 4 in z give 5.
     */
    private static double horizontalDistance(Entity a, Entity b) {
        return Math.hypot(a.field_70165_t - b.field_70165_t, a.field_70161_v - b.field_70161_v);
    }

    private static List<ISound> heard() {
        return Minecraft.func_71410_x().func_147118_V().getPlayedSounds();
    }

    /**
     * Needs at least one played sound; on an empty list get(-1) throws.
     */
    private static ResourceLocation lastHeard() {
        return ((PositionedSound) heard().get(heard().size() - 1)).getSoundLocation();
    }

    @Test
    void hitStartsTeleportMeleeTeleportAwayWalkAndSkill() throws Exception {
        TestHost host = new TestHost();
        EntityZipBoss boss = host.boss;
        host.tick(5);
        // Five ticks without a hit leave the boss at its spawn x of 6.5.
        assertEquals(6.5, boss.field_70165_t, "neutral until hit");

        host.hitBoss(1.0F);
        host.tick(1);
        // One tick after the hit, the boss stands exactly 2 blocks from the player and targets
        // them.
        assertEquals(2.0, horizontalDistance(boss, host.player), 1.0E-6);
        assertSame(host.player, boss.func_70638_az());

        float before = host.player.func_110143_aJ();
        assertTrue(boss.func_70652_k(host.player));
        // A melee hit costs 92: the boss's attack damage of 80 plus the fixed 12 of zip_min.
        assertEquals(80.0F + 12.0F, before - host.player.func_110143_aJ(), "attack damage plus zip_min");

        // After 100 more ticks the boss is still 2 blocks away but can no longer hit; the next
        // tick teleports it 5 to 10 blocks off, drops the target and starts the walk.
        host.tick(100);
        assertEquals(2.0, horizontalDistance(boss, host.player), 1.0E-6, "melee lasts 100 ticks");
        assertFalse(boss.func_70652_k(host.player), "melee over");
        host.tick(1);
        double away = horizontalDistance(boss, host.player);
        assertTrue(away >= 5.0 && away <= 10.0, "teleported " + away);
        assertNull(boss.func_70638_az());
        assertEquals(ZipBossAnimState.WALKING, host.clientBoss.getAnimState());
        host.tick(1);
        // During the walk a path destination is set, and func_70624_b with the player leaves the
        // target null.
        assertNotNull(boss.field_70699_by.getDestination());
        boss.func_70624_b(host.player);
        assertNull(boss.func_70638_az(), "targeting blocked during the walk");

        // The walk is still running 83 ticks after the teleport away; the 84th tick starts a
        // skill.
        host.tick(82);
        assertEquals(ZipBossAnimState.WALKING, host.clientBoss.getAnimState());
        int sounds = heard().size();
        // Adds a player about 200 blocks out just before the skill, to check that the skill sound
        // reaches only the player within 64 blocks.
        host.player(200.5, 0.5);
        host.tick(1);
        ZipBossAnimState skill = host.clientBoss.getAnimState();
        assertTrue(skill == ZipBossAnimState.ATTACK1 || skill == ZipBossAnimState.ATTACK2, skill.name());
        assertSame(host.player, boss.func_70638_az());
        assertEquals(sounds + 1, heard().size(), "only the player within 64 blocks hears it");
        // Hits are refused while a skill runs.
        assertFalse(boss.func_70097_a(DamageSource.causePlayerDamage(host.player), 10.0F), "invincible in skills");
    }

    @Test
    void skillOneTeleportsBesideTheTargetAndBreaksIt() throws Exception {
        // Skill one: 12 ticks in, the boss is still more than a block away; on tick 13 it appears
        // 0.5 from the target, and on tick 14 it applies Break I (amplifier 0) and hits.
        TestHost host = TestHost.firstSkill(ZipBossAnimState.ATTACK1);
        assertEquals(new ResourceLocation("randomboss", "zip_boss.skill1"), lastHeard());
        host.tick(12);
        assertTrue(horizontalDistance(host.boss, host.player) > 1.0);
        host.tick(1);
        assertEquals(0.5, horizontalDistance(host.boss, host.player), 1.0E-6);
        float before = host.player.func_110143_aJ();
        host.tick(1);
        assertEquals(0, host.player.func_70660_b(BreakPotion.INSTANCE).func_76458_c());
        // 20 % of max health, amplified by the break I just applied.
        assertEquals(1.0E6F * 0.2F * 1.5F, before - host.player.func_110143_aJ(), 1.0F);
        // 26 more ticks, 40 in all, end the skill, and the boss takes hits again.
        host.tick(26);
        assertTrue(host.boss.func_70097_a(DamageSource.causePlayerDamage(host.player), 1.0F), "melee again");
    }

    @Test
    void skillTwoSlamsPlayersInTheSquareAround() throws Exception {
        // Skill two slams a square around the boss's start: (9.5, 9.5) is inside, while 10.5 out
        // on x alone is outside, so the half-width lies between 9.5 and 10.5.
        TestHost host = TestHost.firstSkill(ZipBossAnimState.ATTACK2);
        assertEquals(new ResourceLocation("randomboss", "zip_boss.skill2"), lastHeard());
        double startX = host.boss.field_70165_t;
        double startZ = host.boss.field_70161_v;
        EntityPlayerMP corner = host.player(startX + 9.5, startZ + 9.5);
        EntityPlayerMP outside = host.player(startX + 10.5, startZ);
        // Moves the boss 3 blocks off to show that it returns to its start before slamming.
        host.boss.func_70107_b(startX + 3, 64, startZ);
        // After 15 ticks no one is hurt yet; the 16th brings the boss back and slams, so 45 damage
        // empties the 20-health corner player, the main player loses 45 of 1e6 and gets y motion
        // 0.9 with field_70133_I set.
        host.tick(15);
        assertEquals(20.0F, corner.func_110143_aJ());
        host.tick(1);
        assertEquals(startX, host.boss.field_70165_t, "back at its start");
        assertEquals(0.0F, corner.func_110143_aJ(), "45 damage in the corner");
        assertEquals(1.0E6F - 45.0F, host.player.func_110143_aJ(), 1.0F);
        assertEquals(0.9, host.player.field_70181_x, 1.0E-6);
        assertTrue(host.player.field_70133_I);
        // The effect given has no curative items, so milk cannot remove it.
        assertTrue(host.player.func_70660_b(MobEffects.field_76440_q).getCurativeItems().isEmpty(), "milk-proof");
        assertEquals(20.0F, outside.func_110143_aJ());
        assertFalse(outside.func_70644_a(MobEffects.field_76440_q));
    }

    /** Runs to the ultimate (three skills first), killing this many minions before the judge tick. */
    private static TestHost ultimateWithKills(int kills) throws Exception {
        TestHost host = new TestHost();
        host.hitBoss(1.0F);
        int skills = 0;
        // Ticks until each phase change, counting the changes into ATTACK1 or ATTACK2, and stops
        // at the change into ULTIMATE; the count must be exactly 3.
        for (ZipBossAnimState last = null; last != ZipBossAnimState.ULTIMATE; ) {
            ZipBossAnimState before = host.clientBoss.getAnimState();
            ZipBossAnimState now = host.tickUntil(s -> s != before);
            if (now == ZipBossAnimState.ATTACK1 || now == ZipBossAnimState.ATTACK2) skills++;
            last = now;
        }
        assertEquals(3, skills, "three skills, then the ultimate");
        assertFalse(host.boss.func_70097_a(DamageSource.causePlayerDamage(host.player), 10.0F), "invincible");
        // The ultimate turns on rain and thunder, and the boss stays invincible while it runs.
        assertTrue(host.world.func_72912_H().isRaining() && host.world.func_72912_H().isThundering());
        assertEquals(new ResourceLocation("randomboss", "zip_boss.ult"), lastHeard());
        // Every minion's max health must be 7% of the boss's health as read here; a boss at 4499
        // would give 314.93.
        float bossHealth = host.boss.func_110143_aJ();
        int killed = 0;
        // Runs ticks 1 to 429 and kills minions with 1000 damage each until the requested count is
        // reached; tick 430, run by the caller, is the judge tick.
        for (int tick = 1; tick < 430; tick++) {
            host.tick(1);
            for (EntityZombie minion : host.world.func_72872_a(EntityZombie.class, new AxisAlignedBB(-100, 0, -100, 100, 256, 100))) {
                assertEquals(bossHealth * 0.07F, minion.func_110138_aP(), 0.01F);
                if (killed < kills) {
                    minion.func_70097_a(DamageSource.causePlayerDamage(host.player), 1000.0F);
                    killed++;
                }
            }
        }
        assertEquals(kills, killed);
        // Heals the player to full, so each caller measures the outcome from 1e6.
        host.player.func_70606_j(host.player.func_110138_aP());
        return host;
    }

    private static int aliveMinions(TestHost host) {
        return host.world.func_72872_a(EntityZombie.class, new AxisAlignedBB(-100, 0, -100, 100, 256, 100)).size();
    }

    /**
     * True when any bar the player is shown has a name starting with "Minions".
     */
    private static boolean seesMinionBar(EntityPlayerMP player) {
        for (BossInfoServer bar : player.getBossBars()) {
            if (bar.getName().getText().startsWith("Minions")) return true;
        }
        return false;
    }

    @Test
    void ultimateSummonsMinionsWithoutLootAndFifteenKillsStunTheBoss() throws Exception {
        TestHost host = ultimateWithKills(15);
        // Fifteen kills from a summon capped at 30 leave 15 alive.
        assertEquals(30 - 15, aliveMinions(host), "30 minions at most");
        assertTrue(seesMinionBar(host.player));
        // Killed minions must leave no item entities or experience orbs.
        for (Entity e : host.world.getLoadedEntities()) {
            assertFalse(e instanceof EntityItem || e instanceof EntityXPOrb, "minions drop nothing");
        }
        // Tick 430 judges a perfect result and plays ult_perfect; tick 431 removes the remaining
        // minions.
        host.tick(1);
        assertEquals(new ResourceLocation("randomboss", "zip_boss.ult_perfect"), lastHeard());
        host.tick(1);
        assertEquals(0, aliveMinions(host));
        float before = host.boss.func_110143_aJ();
        // While stunned the boss takes 1.5 times damage, so a 10-point hit removes 15, and the
        // player is not slammed.
        host.hitBoss(10.0F);
        assertEquals(15.0F, before - host.boss.func_110143_aJ(), 1.0E-3, "stunned: 1.5x damage");
        assertEquals(1.0E6F, host.player.func_110143_aJ(), "no slam");

        // The stun lasts through tick 569; tick 570 returns to melee, clears the weather and
        // removes the minion bar.
        host.tick(138);
        assertEquals(ZipBossAnimState.ULTIMATE, host.clientBoss.getAnimState());
        host.tick(1);
        assertEquals(ZipBossAnimState.IDLE, host.clientBoss.getAnimState(), "melee after the stun");
        assertFalse(host.world.func_72912_H().isRaining() || host.world.func_72912_H().isThundering());
        assertFalse(seesMinionBar(host.player));
    }

    @Test
    void oneKillOffGivesTheNearSlam() throws Exception {
        // Fourteen kills, one short of the 15 that stun, give the near slam at tick 430: the
        // player drops to 40% (4e5 of 1e6) and gets MobEffects.field_76440_q, but no Break and no
        // explosion.
        TestHost host = ultimateWithKills(14);
        host.tick(1);
        assertEquals(1.0E6F * 0.4F, host.player.func_110143_aJ(), 1.0F);
        assertTrue(host.player.func_70644_a(MobEffects.field_76440_q));
        assertFalse(host.player.func_70644_a(BreakPotion.INSTANCE));
        assertTrue(host.world.getExplosions().isEmpty());
    }

    @Test
    void otherCountsPullPlayersInForTheFailSlamThenCleanUp() throws Exception {
        // With no kills, tick 430 pulls every player to 2–4 blocks from the boss, even one that
        // starts 50 blocks out, without damaging them.
        TestHost host = ultimateWithKills(0);
        EntityPlayerMP far = host.player(host.boss.field_70165_t + 50, host.boss.field_70161_v);
        host.tick(1);
        for (EntityPlayerMP p : new EntityPlayerMP[] {host.player, far}) {
            double d = horizontalDistance(p, host.boss);
            assertTrue(d >= 2.0 && d <= 4.0, "pulled to " + d);
        }
        assertEquals(1.0E6F, host.player.func_110143_aJ());
        // Ten ticks later, at tick 440, the fail slam empties the player's health, applies Break
        // II (amplifier 1) and sets off a size-10 explosion that starts fires and breaks terrain.
        host.tick(10);
        assertEquals(0.0F, host.player.func_110143_aJ());
        assertEquals(1, host.player.func_70660_b(BreakPotion.INSTANCE).func_76458_c());
        assertTrue(host.player.func_70644_a(MobEffects.field_76440_q));
        Explosion explosion = host.world.getExplosions().get(0);
        assertEquals(10.0F, explosion.size);
        assertTrue(explosion.causesFire && explosion.damagesTerrain);

        // The ultimate is still running at tick 464 with minions alive; tick 465 returns to melee,
        // removes the minions, clears the weather and drops the minion bar, even for the far
        // player.
        host.tick(24);
        assertEquals(ZipBossAnimState.ULTIMATE, host.clientBoss.getAnimState());
        assertTrue(aliveMinions(host) > 0);
        host.tick(1);
        assertEquals(ZipBossAnimState.IDLE, host.clientBoss.getAnimState(), "melee at tick 465");
        assertEquals(0, aliveMinions(host));
        assertFalse(host.world.func_72912_H().isRaining() || host.world.func_72912_H().isThundering());
        assertFalse(seesMinionBar(far));
    }
}
