package com.cyvitec.randombossfight;

import static org.junit.jupiter.api.Assertions.fail;

import java.util.function.Predicate;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Plays the host's part for the tests: a flat overworld at ground 64 with a sturdy player at the
 * origin and the registered boss six blocks away, plus a client copy of the boss that receives the
 * boss's synced data every tick, as the entity tracker does.
 */
final class TestHost {
    final WorldServer world = new WorldServer(0, 64);
    final EntityPlayerMP player = player(0.5, 0.5);
    final EntityZipBoss boss;
    final EntityZipBoss clientBoss = new EntityZipBoss(new World(0, 64, true));

    TestHost() throws Exception {
        // Max health is raised before health is set, because setting health clamps it to max
        // health.
        player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1.0E6);
        player.func_70606_j(1.0E6F);
        boss = (EntityZipBoss) ForgeRegistries.ENTITIES
                .getValue(new ResourceLocation("randomboss", "zip_boss")).newInstance(world);
        boss.func_70107_b(6.5, 64, 0.5);
        world.func_72838_d(boss);
    }

    static void load(Side side) throws Exception {
        Loader.load(RandomBossMod.class, side);
    }

    EntityPlayerMP player(double x, double z) {
        EntityPlayerMP p = new EntityPlayerMP(world);
        p.func_70107_b(x, 64, z);
        world.func_72838_d(p);
        return p;
    }

    void hitBoss(float amount) {
        boss.func_70097_a(DamageSource.causePlayerDamage(player), amount);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.updateEntities();
            // The data is copied before the client copy updates, so it acts on this tick's values.
            boss.field_70180_af.syncTo(clientBoss.field_70180_af);
            clientBoss.onUpdate();
        }
    }

    /** Ticks until the client copy shows a matching state; returns it. */
    ZipBossAnimState tickUntil(Predicate<ZipBossAnimState> wanted) {
        // Caps the wait at 3000 ticks so a state that never comes fails the test instead of
        // hanging.
        for (int i = 0; i < 3000; i++) {
            tick(1);
            if (wanted.test(clientBoss.getAnimState())) return clientBoss.getAnimState();
        }
        fail("state never reached");
        return null;
    }

    /** A host whose boss has been hit and has just started the given skill as its first. */
    static TestHost firstSkill(ZipBossAnimState skill) throws Exception {
        // Tries seeds 0, 1, 2 and on, each on a new host, until the first skill is the wanted one;
        // a skill other than ATTACK1 or ATTACK2 loops forever.
        for (long seed = 0; ; seed++) {
            TestHost host = new TestHost();
            host.boss.field_70146_Z.setSeed(seed);
            host.hitBoss(1.0F);
            if (host.tickUntil(s -> s == ZipBossAnimState.ATTACK1 || s == ZipBossAnimState.ATTACK2) == skill) {
                return host;
            }
        }
    }
}
