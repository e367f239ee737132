/*
 * Runs a single-player-targeting boss as a server-side state machine that cycles through several
 * phases: a teleport next to the target, a melee window, a teleport away, a timed walk, and then
 * one of two skills or, every fourth time, a minion-summoning ultimate. All phase logic runs from
 * func_70636_d on the server through updateCombatAI, and each phase is driven by phaseTimer.
 * Clients only read the synced phase and skill ids to choose an animation state. The ultimate
 * spawns random hostile mobs and judges how many the players killed: an exact count stuns the
 * boss, a count off by one triggers a damaging slam, and any other count pulls players in for a
 * stronger slam and explosion. Health and minion bars, sounds sent as packets, particles and
 * damage immunities complete the fight.
 */
package com.cyvitec.randombossfight;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.BossInfo;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EntityZipBoss extends EntityMob implements IZipBossAnimated {

    /**
     * These three synced integers carry the phase ordinal, the current skill id and the live
     * minion count to clients. Their defaults are registered in func_70088_a, and the server
     * writes them through setPhaseAndSync, enterSkill and updateUltMobCount.
     */
    private static final DataParameter<Integer> PHASE_ID       = EntityDataManager.func_187226_a(EntityZipBoss.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> CURRENT_SKILL_SYNC = EntityDataManager.func_187226_a(EntityZipBoss.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> ULT_MOB_COUNT  = EntityDataManager.func_187226_a(EntityZipBoss.class, DataSerializers.field_187192_b);

    /**
     * All durations and tick constants count server updates, because updateCombatAI adds one to
     * phaseTimer on every server update of func_70636_d.
     */
    private static final int    WALK_SKILL_DURATION       = 84;

    private static final int    SKILL1_DURATION           = 40;

    private static final int    SKILL2_DURATION           = 32;

    private static final int    ULTIMATE_DURATION         = 465;

    /**
     * The walk-skill end picks skill 1 or 2 while skillCount is below 3. On the fourth walk end
     * skillCount is 3, so it resets to 0 and the ultimate starts.
     */
    private static final int    SKILLS_BEFORE_ULT         = 3;

    private static final float  TELEPORT_TO_DIST  = 2.0f;

    private static final double WALK_SKILL_SPEED = 0.6;

    /**
     * The hit lands on tick 14, one update after the teleport at SKILL1_TELE_TICK (13), so the
     * boss is already beside the target when damage is applied.
     */
    private static final int  SKILL1_HIT_TICK     = 14;

    /**
     * Skill 2 dashes during ticks 13, 14 and 15 and resolves on tick 16, so the dash lasts three
     * updates.
     */
    private static final int SKILL2_SLAM_START     = 13;
    private static final int    SKILL2_HIT_TICK           = 16;

    private static final float  SKILL2_DAMAGE     = 45.0f;

    private static final int    SKILL2_BLINDNESS_DUR      = 80;

    /**
     * Minions arrive in waves of up to four every 40 ultimate updates until 30 have spawned. Seven
     * full waves give 28, so the eighth wave, at about tick 320, adds only 2. At tick 430 the kill
     * count is judged against 15, and tick 465 ends the phase.
     */
    private static final int    ULT_SUMMON_INTERVAL       = 40;
    private static final int    ULT_MAX_MOBS              = 30;
    private static final int    ULT_MOB_TARGET            = 15;
    private static final int    ULT_TRIGGER_TICK          = 430;
    private static final int    ULT_STUN_BLINDNESS        = 80;

    /**
     * Sets a 0.6 by 1.8 size and the name Zip. The fight itself starts in NEUTRAL through the
     * field initializers below.
     */
    public EntityZipBoss(World world) {
        super(world);
        this.func_70105_a(0.6f, 1.8f);
        this.func_96094_a("Zip");
        this.func_174805_g(true);
    }

    /**
     * Registers the synced parameters. PHASE_ID starts at the NEUTRAL ordinal, so a fresh client
     * shows the idle animation until the server syncs a phase.
     */
    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(PHASE_ID, BossPhase.NEUTRAL.ordinal());
        this.field_70180_af.func_187214_a(CURRENT_SKILL_SYNC, 0);
        this.field_70180_af.func_187214_a(ULT_MOB_COUNT, 0);
    }

    /**
     * On the server only, a boss spawned more than 3 blocks from the height func_175672_r reports
     * for its column is moved onto that height. For example, a spawn at y 40 under a surface of 70
     * is placed at y 70, while a spawn at y 68 stays where it is.
     */
    @Override
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, IEntityLivingData livingdata) {
        if (!this.field_70170_p.field_72995_K) {
            int surfaceY = this.field_70170_p.func_175672_r(new BlockPos((int) Math.floor(this.field_70165_t), 0, (int) Math.floor(this.field_70161_v))).func_177956_o();
            if (Math.abs(this.field_70163_u - surfaceY) > 3.0) {
                this.func_70107_b(this.field_70165_t, surfaceY, this.field_70161_v);
            }
        }
        return super.func_180482_a(difficulty, livingdata);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
    }

    /**
     * The health attribute field_111267_a is set to 4500. This is the same attribute summonUltMob
     * sets on minions. The attribute field_111264_e is set to 80, and func_70652_k quarters that
     * value during the walk skill.
     */
    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(4500.0);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.38);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(80.0);
        this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(70.0);
        this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1.0);
    }

    /**
     * The melee task only produces hits when func_70652_k allows them through meleeEnabled. The
     * hurt-by-target task can be refused by the func_70624_b override while blockTargeting is set.
     */
    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.0, false));
        this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
    }

    /**
     * The ordinal of each constant is sent through PHASE_ID and decoded on the client with
     * values()[...]. The order of these constants is therefore part of the sync: inserting or
     * reordering one changes which animation clients pick.
     */
    private enum BossPhase {
        NEUTRAL,
        COMBAT_ENTRY,
        MELEE,
        TELEPORT_AWAY,
        WALK_SKILL,
        SKILL,
        ULTIMATE
    }

    /**
     * phaseTimer is reset to 0 by enterPhase and raised before each phase's logic runs, so the
     * first tick any phase sees is 1.
     */
    private BossPhase phase = BossPhase.NEUTRAL;
    private int       phaseTimer = 0;
    private int       skillCount = 0;
    /**
     * currentSkill is 0 for the ultimate and 1 or 2 for the regular skills. It is mirrored to
     * clients through CURRENT_SKILL_SYNC.
     */
    private int       currentSkill = 0;
    /**
     * meleeEnabled gates func_70652_k. invincible makes func_70097_a refuse all damage; enterSkill
     * sets it, and the end of each skill, the ultimate or the stun clears it.
     */
    private boolean meleeEnabled = false;
    private boolean invincible = false;

    /**
     * blockTargeting is set by teleportAway and on death. It is cleared by enterMelee and at the
     * end of the walk skill, so the boss wanders without chasing anyone in between.
     */
    private boolean blockTargeting = false;

    /**
     * The red health bar is refreshed every server update by updateBossBar for players within 64
     * blocks.
     */
    private final BossInfoServer bossInfo = new BossInfoServer(
        new TextComponentString("Zip"),
        BossInfo.Color.RED,
        BossInfo.Overlay.PROGRESS
    );

    /**
     * The label shows live minions against the kill target of 15, while the bar's progress is
     * measured against the maximum of 30 summons.
     */
    private final BossInfoServer minionBar = new BossInfoServer(
        new TextComponentString("Minions: 0 / " + ULT_MOB_TARGET),
        BossInfo.Color.YELLOW,
        BossInfo.Overlay.PROGRESS
    );

    /**
     * walkDirX and walkDirZ hold a unit horizontal direction drawn by enterWalkSkill.
     */
    private double walkDirX = 0, walkDirZ = 0;

    private double skill1TargetX = 0, skill1TargetY = 0, skill1TargetZ = 0;
    private boolean skill1HitDealt = false;

    /**
     * The skill 2 origin is the boss position captured in enterSkill. The dash pulls the boss back
     * to it, and the hit happens there.
     */
    private double skill2OriginX = 0, skill2OriginY = 0, skill2OriginZ = 0;
    private boolean skill2HitDealt = false;

    /**
     * ultSummonedMobs holds the UUIDs of minions still believed alive. countKilledUltMobs moves
     * entries out of it and adds them to ultMobsKilled, so live plus killed equals
     * ultSummonedTotal until cleanup.
     */
    private int  ultSummonTimer = 0;
    private int  ultSummonedTotal = 0;
    private int  ultMobsKilled = 0;
    private boolean ultHitDealt = false;
    private boolean isStunned = false;
    private int  ultStunTimer = 0;
    private final List<UUID> ultSummonedMobs = new ArrayList<>();
    private final List<UltMobDropSuppressor> ultDropSuppressors = new ArrayList<>();

    /**
     * The slam origin is where the post-trigger dash heads. ultFailSlamCountdown delays the fail
     * slam after players are pulled in.
     */
    private double ultSlamOriginX = 0, ultSlamOriginY = 0, ultSlamOriginZ = 0;
    private boolean ultSlamDealt = false;
    private int  ultFailSlamCountdown = 0;

    /**
     * This list is replaced by the list of players pulled in by a fail slam, and cleared again by
     * enterSkill and cleanupUltimate.
     */
    private List<EntityPlayer> ultFailTeleportedPlayers = new ArrayList<>();

    /**
     * The animation fields are only advanced on the client, by updateAnimationClient, and read
     * through the three getters.
     */
    private ZipBossAnimState animState = ZipBossAnimState.IDLE;
    private float animTick = 0f;
    private float animTickPrev = 0f;

    /**
     * While blockTargeting is set, any non-null target is rejected, but clearing the target with
     * null always goes through. The boss's own code calls super.func_70624_b to set or clear
     * targets past this check.
     */
    @Override
    public void func_70624_b(EntityLivingBase target) {
        if (this.blockTargeting && target != null) return;
        super.func_70624_b(target);
    }

    /**
     * The handler refuses all damage while invincible. While stunned it multiplies damage by 1.5,
     * so a 20-point hit becomes 30. The first accepted hit taken in NEUTRAL on the server starts
     * the fight.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (this.invincible) return false;
        float finalAmount = this.isStunned ? amount * 1.5f : amount;
        boolean result = super.func_70097_a(source, finalAmount);
        if (result && this.phase == BossPhase.NEUTRAL && !this.field_70170_p.field_72995_K) {
            this.enterCombat();
        }
        return result;
    }

    /**
     * On the server, the death handler returns the state machine to NEUTRAL, locks targeting,
     * stops navigation, removes minions and their listeners, and detaches every player from both
     * bars before the normal death runs.
     */
    public void func_70645_a(DamageSource cause) {
        if (!this.field_70170_p.field_72995_K) {
            this.phase = BossPhase.NEUTRAL;
            this.meleeEnabled = false;
            this.invincible = false;
            this.blockTargeting = true;
            super.func_70624_b(null);
            this.field_70699_by.func_75499_g();
            this.cleanupUltMinions();
            this.minionBar.func_186758_d(false);
            // The players are copied first because the loop removes entries from the same
            // collection it would otherwise iterate.
            for (EntityPlayerMP p : new ArrayList<>(this.minionBar.func_186757_c())) {
                this.minionBar.func_186761_b(p);
            }
            // These are the two world-info flags that starting the ultimate sets to true. They are
            // reset here so they do not outlive a boss that dies mid-ultimate.
            this.field_70170_p.func_72912_H().func_76069_a(false);
            this.field_70170_p.func_72912_H().func_76084_b(false);
            this.bossInfo.func_186758_d(false);
            for (EntityPlayerMP p : new ArrayList<>(this.bossInfo.func_186757_c())) {
                this.bossInfo.func_186761_b(p);
            }
        }
        super.func_70645_a(cause);
    }

    /**
     * Whenever the boss has a target outside NEUTRAL, each AI update turns it toward that target
     * by up to 30 degrees per axis.
     */
    protected void func_70619_bc() {
        super.func_70619_bc();
        EntityLivingBase target = this.func_70638_az();
        if (target != null && this.phase != BossPhase.NEUTRAL) {
            this.func_70625_a(target, 30.0f, 30.0f);
        }
    }

    /**
     * Each update, the server clears any active effects, puts out fire, caps speed, then runs the
     * fight logic and the health bar. The client only advances the animation.
     */
    public void func_70636_d() {
        super.func_70636_d();
        if (!this.field_70170_p.field_72995_K && !this.func_70651_bq().isEmpty()) {
            this.func_70674_bp();
        }
        if (!this.field_70170_p.field_72995_K && this.func_70027_ad()) {
            this.func_70066_B();
        }
        // Horizontal speed is capped at 2.0 per axis, so a motion of -2.7 becomes -2.0. SKILL,
        // ULTIMATE and the stun are exempt because the dashes there set 3.0, and capping them
        // would shorten those dashes.
        if (!this.field_70170_p.field_72995_K && this.phase != BossPhase.SKILL && this.phase != BossPhase.ULTIMATE && !this.isStunned) {
            double maxHSpeed = 2.0;
            if (Math.abs(this.field_70159_w) > maxHSpeed) this.field_70159_w = Math.signum(this.field_70159_w) * maxHSpeed;
            if (Math.abs(this.field_70179_y) > maxHSpeed) this.field_70179_y = Math.signum(this.field_70179_y) * maxHSpeed;
        }
        if (!this.field_70170_p.field_72995_K) {
            this.updateCombatAI();
            this.updateBossBar();
        } else {
            this.updateAnimationClient();
        }
    }

    private void updateCombatAI() {
        if (this.phase == BossPhase.NEUTRAL) return;
        this.phaseTimer++;
        switch (this.phase) {
            // COMBAT_ENTRY lasts a single update: the boss teleports beside its target and melee
            // starts at once.
            case COMBAT_ENTRY:
                this.teleportToPlayer();
                this.enterMelee();
                break;
            // After 100 updates of melee, attacks are switched off and navigation is cleared
            // before the teleport away.
            case MELEE:
                if (this.phaseTimer >= MELEE_DURATION) {
                    this.setMeleeEnabled(false);
                    this.enterPhase(BossPhase.TELEPORT_AWAY);
                }
                break;
            // TELEPORT_AWAY also lasts one update. It relocates the boss, drops its target and
            // then draws a random walk direction.
            case TELEPORT_AWAY:
                this.teleportAway();
                this.enterWalkSkill();
                break;
            case WALK_SKILL:
                // A new path is set on tick 1 and on every tick divisible by 20 (1, 20, 40, 60,
                // 80). Each path leads to a point 12 blocks along walkDir from the current
                // position, so the walk keeps its heading even if a path ends early.
                if (this.phaseTimer == 1 || this.phaseTimer % 20 == 0) {
                    double destX = this.field_70165_t + this.walkDirX * 12.0;
                    double destZ = this.field_70161_v + this.walkDirZ * 12.0;
                    this.field_70699_by.func_75492_a(destX, this.field_70163_u, destZ, WALK_SKILL_SPEED);
                }
                // When the walk ends, targeting is unlocked and the next skill is chosen.
                // enterSkill then retargets the nearest player within 64 blocks.
                if (this.phaseTimer >= WALK_SKILL_DURATION) {
                    this.field_70699_by.func_75499_g();
                    this.blockTargeting = false;
                    if (this.skillCount >= SKILLS_BEFORE_ULT) {
                        this.skillCount = 0;
                        this.enterSkill(0);
                    } else {
                        // Skill 1 or 2 is picked with equal chance, and only these picks count
                        // toward the next ultimate.
                        int sk = this.field_70146_Z.nextBoolean() ? 1 : 2;
                        this.skillCount++;
                        this.enterSkill(sk);
                    }
                }
                break;
            case SKILL:
                this.updateSkill();
                break;
            case ULTIMATE:
                this.updateUltimate();
                break;
        }
    }

    private void updateSkill() {
        // A currentSkill of 0 has no case here because the ultimate runs in its own ULTIMATE
        // phase.
        switch (this.currentSkill) {
            case 1: this.updateSkill1(); break;
            case 2: this.updateSkill2(); break;
        }
    }

    private void updateSkill1() {
        // The teleport must come one tick before the hit.
        if (this.phaseTimer == SKILL1_TELE_TICK) {
            // If the target exists, the boss appears 0.5 blocks from it in a random direction at
            // the target's height. Without a target, no teleport happens and the hit on tick 14
            // still runs.
            Entity target = this.func_70638_az();
            if (target != null) {
                double angle = this.field_70146_Z.nextDouble() * Math.PI * 2.0;
                double tx = target.field_70165_t + Math.cos(angle) * 0.5;
                double tz = target.field_70161_v + Math.sin(angle) * 0.5;
                this.func_70634_a(tx, target.field_70163_u, tz);
                this.skill1TargetX = target.field_70165_t;
                this.skill1TargetY = target.field_70163_u;
                this.skill1TargetZ = target.field_70161_v;
            }
        }
        // skill1HitDealt ensures the hit is applied once, even though the tick comparison alone
        // would already match only one update.
        if (this.phaseTimer == SKILL1_HIT_TICK && !this.skill1HitDealt) {
            this.skill1HitDealt = true;
            this.applySkill1Damage();
        }
        // Ending the skill lifts the invincibility that enterSkill set and returns the boss
        // straight to melee, without another teleport or walk.
        if (this.phaseTimer >= SKILL1_DURATION) {
            this.invincible = false;
            this.skill1HitDealt = false;
            this.enterMelee();
        }
    }

    private void updateSkill2() {
        // During ticks 13 to 15, velocity is set to 3 blocks per tick along the line to the
        // origin. The 0.1 check avoids dividing by a near-zero distance once the boss is on the
        // spot.
        if (this.phaseTimer >= SKILL2_SLAM_START && this.phaseTimer < SKILL2_HIT_TICK) {
            double dx = this.skill2OriginX - this.field_70165_t;
            double dy = this.skill2OriginY - this.field_70163_u;
            double dz = this.skill2OriginZ - this.field_70161_v;
            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (dist > 0.1) {
                this.field_70159_w = (dx / dist) * 3.0;
                this.field_70181_x = (dy / dist) * 3.0;
                this.field_70179_y = (dz / dist) * 3.0;
            }
        }
        // On tick 16, motion is zeroed and the boss is placed exactly on the origin, so the area
        // of effect is centred there wherever the dash ended.
        if (this.phaseTimer == SKILL2_HIT_TICK && !this.skill2HitDealt) {
            this.skill2HitDealt = true;
            this.field_70159_w = 0.0; this.field_70181_x = 0.0; this.field_70179_y = 0.0;
            this.func_70634_a(this.skill2OriginX, this.skill2OriginY, this.skill2OriginZ);
            this.applySkill2AOE();
        }
        if (this.phaseTimer >= SKILL2_DURATION) {
            this.invincible = false;
            this.skill2HitDealt = false;
            this.enterMelee();
        }
    }

    /**
     * Only a player target is hit. The damage is 20 percent of that player's max health, so a
     * 20-health player takes 4. BreakPotion.applyTo is called with 100 and 0 before the damage.
     */
    private void applySkill1Damage() {
        Entity target = this.func_70638_az();
        if (!(target instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) target;
        this.spawnRedstoneParticlesAround(player.field_70165_t, player.field_70163_u + 1.0, player.field_70161_v, 60);
        BreakPotion.applyTo(player, 100, 0);
        player.func_70097_a(ZIP_SKILL1_DAMAGE, player.func_110138_aP() * 0.20f);
    }

    /**
     * Each source is an anonymous subclass whose initializer calls func_76348_h and func_151518_m.
     * All of these sources, together with ZIP_MIN_DAMAGE, therefore share the same flags and
     * differ only in their names.
     */
    public static final DamageSource ZIP_SKILL1_DAMAGE = new DamageSource("zip_skill1") {{ this.func_76348_h(); this.func_151518_m(); }};
    public static final DamageSource ZIP_SKILL2_DAMAGE = new DamageSource("zip_skill2") {{ this.func_76348_h(); this.func_151518_m(); }};
    public static final DamageSource ZIP_ULT_DAMAGE    = new DamageSource("zip_ult")    {{ this.func_76348_h(); this.func_151518_m(); }};

    private void applySkill2AOE() {
        // The hit box is a square 20 blocks wide, from 2 blocks below to 4 above the boss. Its
        // corners reach further than the circle of ground particles.
        AxisAlignedBB aoe = new AxisAlignedBB(
            this.field_70165_t - SKILL2_AOE_RADIUS, this.field_70163_u - 2, this.field_70161_v - SKILL2_AOE_RADIUS,
            this.field_70165_t + SKILL2_AOE_RADIUS, this.field_70163_u + 4,  this.field_70161_v + SKILL2_AOE_RADIUS
        );
        this.spawnGroundImpactParticles(this.field_70165_t, this.field_70163_u, this.field_70161_v, SKILL2_AOE_RADIUS);
        List<EntityPlayer> targets = this.field_70170_p.func_72872_a(EntityPlayer.class, aoe);
        for (EntityPlayer player : targets) {
            player.func_70097_a(ZIP_SKILL2_DAMAGE, SKILL2_DAMAGE);
            // Setting field_70133_I after changing the player's vertical motion marks that
            // velocity as changed so the knock-up reaches the player.
            player.field_70181_x = SKILL2_KNOCKUP_Y;
            player.field_70133_I = true;
            // Forge cures effects using the list from getCurativeItems, so returning an empty list
            // leaves no item that removes this blindness early.
            player.func_70690_d(new PotionEffect(MobEffects.field_76440_q, SKILL2_BLINDNESS_DUR, 0, false, false) {
                @Override
                public List<ItemStack> getCurativeItems() {
                    return new ArrayList<>();
                }
            });
        }
    }

    /**
     * The fight opens by targeting the nearest player within 64 blocks through super, which
     * bypasses blockTargeting. If no player is in range, teleportToPlayer searches again on the
     * next update.
     */
    private void enterCombat() {
        this.enterPhase(BossPhase.COMBAT_ENTRY);
        EntityPlayer nearest = this.field_70170_p.func_72890_a(this, 64.0);
        if (nearest != null) super.func_70624_b(nearest);
    }

    /**
     * Entering melee always unlocks targeting, syncs the MELEE phase and turns on attacks.
     */
    private void enterMelee() {
        this.blockTargeting = false;
        this.setPhaseAndSync(BossPhase.MELEE);
        this.setMeleeEnabled(true);
    }

    /**
     * A uniformly random angle gives a unit vector, so the walk destination is always exactly 12
     * blocks away horizontally.
     */
    private void enterWalkSkill() {
        double angle = this.field_70146_Z.nextDouble() * Math.PI * 2.0;
        this.walkDirX = Math.cos(angle);
        this.walkDirZ = Math.sin(angle);
        this.setPhaseAndSync(BossPhase.WALK_SKILL);
    }

    /**
     * Every skill makes the boss invincible, clears both hit flags, records the dash origin,
     * retargets the nearest player and syncs the skill id. Id 0 additionally resets all ultimate
     * counters, raises the two world-info flags, shows the minion bar and plays the ultimate
     * sound.
     */
    private void enterSkill(int skillId) {
        this.currentSkill = skillId;
        this.invincible = true;
        this.skill1HitDealt = false;
        this.skill2HitDealt = false;
        this.skill2OriginX = this.field_70165_t; this.skill2OriginY = this.field_70163_u; this.skill2OriginZ = this.field_70161_v;
        EntityPlayer newTarget = this.field_70170_p.func_72890_a(this, 64.0);
        if (newTarget != null) super.func_70624_b(newTarget);
        this.field_70180_af.func_187227_b(CURRENT_SKILL_SYNC, skillId);
        if (skillId == 0) {
            this.ultSummonTimer = 0; this.ultSummonedTotal = 0; this.ultMobsKilled = 0;
            this.ultHitDealt = false; this.ultSlamDealt = false; this.isStunned = false;
            this.ultStunTimer = 0; this.ultFailSlamCountdown = 0;
            this.ultFailTeleportedPlayers.clear(); this.ultSummonedMobs.clear();
            this.field_70180_af.func_187227_b(ULT_MOB_COUNT, 0);
            // These flags are lowered again by cleanupUltimate or on death.
            this.field_70170_p.func_72912_H().func_76069_a(true);
            this.field_70170_p.func_72912_H().func_76084_b(true);
            this.minionBar.func_186758_d(true);
            this.minionBar.func_186735_a(0.0f);
            this.playBossSound(ZipBossSounds.ULT, 3.0f, 1.0f);
            this.setPhaseAndSync(BossPhase.ULTIMATE);
        } else {
            if (skillId == 1) playBossSound(ZipBossSounds.SKILL1, 1.0f, 1.0f);
            else if (skillId == 2) playBossSound(ZipBossSounds.SKILL2, 1.0f, 1.0f);
            this.setPhaseAndSync(BossPhase.SKILL);
        }
    }

    /**
     * enterPhase changes the phase on the server only. COMBAT_ENTRY and TELEPORT_AWAY are entered
     * this way, so clients keep showing the previous phase during those one-update phases.
     */
    private void enterPhase(BossPhase newPhase) { this.phase = newPhase; this.phaseTimer = 0; }

    private void setPhaseAndSync(BossPhase newPhase) { this.enterPhase(newPhase);
        this.field_70180_af.func_187227_b(PHASE_ID, newPhase.ordinal()); }

    /**
     * Progress is current health over max health, so 2250 of 4500 shows half. Players inside a
     * 64-block expansion of the bounding box are added, and tracked players outside it are
     * removed.
     */
    private void updateBossBar() {
        if (this.field_70128_L) return;
        float health    = this.func_110143_aJ();
        float maxHealth = this.func_110138_aP();
        this.bossInfo.func_186735_a(health / maxHealth);
        List<EntityPlayer> nearby = this.field_70170_p.func_72872_a(EntityPlayer.class, this.func_174813_aQ().func_186662_g(64.0));
        for (EntityPlayer player : nearby) {
            if (player instanceof EntityPlayerMP) this.bossInfo.func_186760_a((EntityPlayerMP) player);
        }
        for (EntityPlayerMP tracked : new ArrayList<>(this.bossInfo.func_186757_c())) {
            if (!nearby.contains(tracked)) this.bossInfo.func_186761_b(tracked);
        }
    }

    /**
     * Per update, the ultimate runs in this order: the stun countdown, summoning, kill counting,
     * the judgement at tick 430, the fail slam countdown, the slam dash, and the end at tick 465.
     */
    private void updateUltimate() {
        // While stunned, the timer counts down from 140 and returns early, so summoning, judging
        // and the 465-tick end are all skipped. The stun therefore ends the ultimate through
        // cleanupUltimate about 140 updates after the judgement.
        if (this.isStunned) {
            this.ultStunTimer--;
            if (this.ultStunTimer <= 0) {
                this.isStunned = false; this.cleanupUltimate();
                this.invincible = false; this.enterMelee();
            }
            return;
        }
        this.ultSummonTimer++;
        if (this.ultSummonTimer >= ULT_SUMMON_INTERVAL && this.ultSummonedTotal < ULT_MAX_MOBS) {
            this.ultSummonTimer = 0;
            // The last wave is trimmed so the total never exceeds 30. After 28 summons, for
            // example, this gives min(4, 2) = 2.
            int toSummon = Math.min(4, ULT_MAX_MOBS - this.ultSummonedTotal);
            for (int i = 0; i < toSummon; i++) this.summonUltMob();
            this.updateUltMobCount();
        }
        // Kills are recounted every update, before the judgement, so a minion that dies on tick
        // 430 itself still counts.
        this.countKilledUltMobs();
        this.updateUltMobCount();
        // killed is the number of minions no longer found alive, not the number still present.
        // Exactly 15 gives the perfect result, 14 or 16 the near slam, and anything else, such as
        // 12, the fail slam.
        if (this.phaseTimer == ULT_TRIGGER_TICK && !this.ultHitDealt) {
            this.ultHitDealt = true;
            int killed = this.ultMobsKilled;
            int diff   = Math.abs(killed - ULT_MOB_TARGET);
            if (killed == ULT_MOB_TARGET) this.triggerUltPerfect();
            else if (diff == 1)           this.triggerUltSlam(false);
            else                          this.triggerUltSlam(true);
        }
        // The fail slam sets this countdown to 10 on tick 430 and the same update lowers it to 9,
        // so the slam lands on tick 439.
        if (this.ultFailSlamCountdown > 0) {
            this.ultFailSlamCountdown--;
            if (this.ultFailSlamCountdown == 0) this.applyUltSlam(true);
        }
        // For updates 3 to 7 after the judgement (ticks 433 to 437), the boss dashes at 3 blocks
        // per tick toward the slam origin. For the near slam, this dash comes after the damage has
        // already been applied.
        if (this.phase == BossPhase.ULTIMATE && !this.ultSlamDealt && this.ultHitDealt && this.phaseTimer > ULT_TRIGGER_TICK) {
            int slamTick = this.phaseTimer - ULT_TRIGGER_TICK;
            if (slamTick >= 3 && slamTick < 8) {
                double dx = this.ultSlamOriginX - this.field_70165_t;
                double dy = this.ultSlamOriginY - this.field_70163_u;
                double dz = this.ultSlamOriginZ - this.field_70161_v;
                double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                if (dist > 0.1) {
                    this.field_70159_w = (dx / dist) * 3.0;
                    this.field_70181_x = (dy / dist) * 3.0;
                    this.field_70179_y = (dz / dist) * 3.0;
                }
            }
        }
        // The end of the phase cleans up, drops invincibility and returns to melee. A perfect
        // result never reaches this line, because the stun branch returns first.
        if (this.phaseTimer >= ULTIMATE_DURATION) {
            this.cleanupUltimate(); this.invincible = false; this.enterMelee();
        }
    }

    private void summonUltMob() {

        // Registry ids excluded from summoning, compared against ResourceLocation.toString().
        final Set<String> ULT_SUMMON_BLACKLIST = new HashSet<>(Arrays.asList(
            "minecraft:ender_dragon",
            "minecraft:giant",
            "minecraft:wither"
        ));

        List<ResourceLocation> hostileList = new ArrayList<>();
        // The candidate list is rebuilt from every registered entity id on each call. It keeps
        // living, IMob classes other than this boss.
        for (ResourceLocation rl : EntityList.func_180124_b()) {
            if (ULT_SUMMON_BLACKLIST.contains(rl.toString())) continue;

            Class<?> cls = EntityList.getClass(rl);
            if (cls != null
                    && EntityLiving.class.isAssignableFrom(cls)
                    && IMob.class.isAssignableFrom(cls)
                    && cls != EntityZipBoss.class) {
                hostileList.add(rl);
            }
        }
        if (hostileList.isEmpty()) return;
        ResourceLocation chosen = hostileList.get(this.field_70146_Z.nextInt(hostileList.size()));
        Class<?> entityClass = EntityList.getClass(chosen);
        if (entityClass == null || !EntityLiving.class.isAssignableFrom(entityClass)) return;
        Entity spawned;
        try {
            // The chosen class needs a public constructor taking a World. If reflection fails for
            // any reason, this summon is skipped and does not count toward the total.
            Constructor<?> ctor = entityClass.getConstructor(World.class);
            spawned = (Entity) ctor.newInstance(this.field_70170_p);
        } catch (Exception ex) {
            return;
        }
        if (!(spawned instanceof EntityLiving)) return;
        final EntityLiving mob = (EntityLiving) spawned;
        mob.func_110163_bv();
        double angle  = this.field_70146_Z.nextDouble() * Math.PI * 2.0;
        // Minions appear on a ring 3 to 8 blocks from the boss in a random direction.
        double radius = 3.0 + this.field_70146_Z.nextDouble() * 5.0;
        double sx = this.field_70165_t + Math.cos(angle) * radius;
        double sz = this.field_70161_v + Math.sin(angle) * radius;
        int safeY = (int) this.field_70163_u;
        // The column is scanned from 5 above the boss down to y 2 for a solid block under a
        // non-solid one. If none is found, the minion uses the boss's own height.
        for (int y = (int) this.field_70163_u + 5; y > 1; y--) {
            BlockPos ground = new BlockPos((int) Math.floor(sx), y - 1, (int) Math.floor(sz));
            BlockPos feet   = new BlockPos((int) Math.floor(sx), y, (int) Math.floor(sz));
            if (this.field_70170_p.func_180495_p(ground).func_185904_a().func_76220_a()
                    && !this.field_70170_p.func_180495_p(feet).func_185904_a().func_76220_a()) {
                safeY = y;
                break;
            }
        }
        mob.func_70107_b(sx, safeY, sz);
        // Minion health is 7 percent of the boss's current health, with a minimum of 1. At 4500
        // this gives 315, and at 10 the 0.7 is raised to 1.
        float mobHp = Math.max(1.0f, this.func_110143_aJ() * ULT_MOB_HP_RATIO);
        mob.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(mobHp);
        mob.func_70606_j(mobHp);
        this.field_70170_p.func_72838_d(mob);
        // Only the UUID is stored. countKilledUltMobs and cleanupUltMinions look the minion up
        // again through the server world.
        this.ultSummonedMobs.add(mob.func_110124_au());
        this.ultSummonedTotal++;
        this.playBossSound(ZipBossSounds.ULT_SUMMON, 1.0f, 1.0f);

        // A listener per minion cancels its loot and experience, then unregisters on the
        // experience event, which fires after the drops, or when cleanupUltMinions removes it.
        UltMobDropSuppressor suppressor = new UltMobDropSuppressor(mob.func_110124_au());
        this.ultDropSuppressors.add(suppressor);
        MinecraftForge.EVENT_BUS.register(suppressor);
    }

    /**
     * Registered on the Forge bus by summonUltMob; stays registered until the minion's
     * experience event fires or cleanupUltMinions unregisters it.
     */
    private static class UltMobDropSuppressor {
        /**
         * Events are matched to the minion by comparing the dying entity's UUID with this one.
         */
        private final UUID mobId;

        UltMobDropSuppressor(UUID id) { this.mobId = id; }

        @SubscribeEvent
        public void onLivingDrop(LivingDropsEvent e) {
            // Loot is cancelled here, but the listener stays registered until the experience event
            // that follows.
            if (e.getEntity().func_110124_au().equals(mobId)) {
                e.setCanceled(true);
            }
        }

        @SubscribeEvent
        public void onLivingXp(LivingExperienceDropEvent e) {
            if (e.getEntity().func_110124_au().equals(mobId)) {
                e.setCanceled(true);
                MinecraftForge.EVENT_BUS.unregister(this);
            }
        }
    }

    /**
     * Runs only on a server world. A UUID the world no longer resolves, or one that resolves to a
     * dead entity, counts as one kill and is removed, so each minion is counted once.
     */
    private void countKilledUltMobs() {
        if (!(this.field_70170_p instanceof WorldServer)) return;
        WorldServer ws = (WorldServer) this.field_70170_p;
        Iterator<UUID> it = this.ultSummonedMobs.iterator();
        while (it.hasNext()) {
            UUID id = it.next();
            Entity e = ws.func_175733_a(id);
            if (e == null || e.field_70128_L) { this.ultMobsKilled++; it.remove(); }
        }
    }

    /**
     * With 12 minions alive, the label reads "Minions: 12 / 15" and progress is 12 / 30 = 0.4. The
     * bar's viewers follow the same 64-block rule as the health bar.
     */
    private void updateUltMobCount() {
        int alive = this.ultSummonedMobs.size();
        this.field_70180_af.func_187227_b(ULT_MOB_COUNT, alive);
        this.minionBar.func_186739_a(new TextComponentString("Minions: " + alive + " / " + ULT_MOB_TARGET));
        this.minionBar.func_186735_a(Math.min(1.0f, (float) alive / ULT_MAX_MOBS));
        List<EntityPlayer> nearby = this.field_70170_p.func_72872_a(EntityPlayer.class, this.func_174813_aQ().func_186662_g(64.0));
        for (EntityPlayer p : nearby) {
            if (p instanceof EntityPlayerMP) this.minionBar.func_186760_a((EntityPlayerMP) p);
        }
        for (EntityPlayerMP tracked : new ArrayList<>(this.minionBar.func_186757_c())) {
            if (!nearby.contains(tracked)) this.minionBar.func_186761_b(tracked);
        }
    }

    private void triggerUltPerfect() {
        // The boss takes damage while stunned.
        this.isStunned = true; this.ultStunTimer = ULT_STUN_DURATION; this.invincible = false;
        this.playBossSound(ZipBossSounds.ULT_PERFECT, 1.0f, 1.0f);
        // The remaining minions are removed and the minion bar is hidden at once. The rest of the
        // ultimate state is reset when the stun ends.
        this.cleanupUltMinions(); this.minionBar.func_186758_d(false);
    }

    private void triggerUltSlam(boolean isFail) {
        // Slam origin starts at the boss and becomes the nearest player's position if one is
        // within 64 blocks; the fail slam sets it back to where it pulls the players.
        this.ultSlamOriginX = this.field_70165_t; this.ultSlamOriginY = this.field_70163_u; this.ultSlamOriginZ = this.field_70161_v;
        EntityPlayer target = this.field_70170_p.func_72890_a(this, 64.0);
        if (target != null) { this.ultSlamOriginX = target.field_70165_t; this.ultSlamOriginY = target.field_70163_u; this.ultSlamOriginZ = target.field_70161_v; }
        if (isFail) {
            // Every player within 64 blocks on each axis of the boss is pulled in, not only the
            // targeted player.
            List<EntityPlayer> nearbyPlayers = this.field_70170_p.func_72872_a(EntityPlayer.class, new AxisAlignedBB(
                this.field_70165_t - 64.0, this.field_70163_u - 64.0, this.field_70161_v - 64.0,
                this.field_70165_t + 64.0, this.field_70163_u + 64.0, this.field_70161_v + 64.0));
            // The boss's footing is found with the same scan summonUltMob uses, from 5 above down
            // to y 2, falling back to the boss's height.
            int bossGroundY = (int) this.field_70163_u;
            for (int y = (int) this.field_70163_u + 5; y > 1; y--) {
                BlockPos ground = new BlockPos((int) Math.floor(this.field_70165_t), y - 1, (int) Math.floor(this.field_70161_v));
                BlockPos feet   = new BlockPos((int) Math.floor(this.field_70165_t), y, (int) Math.floor(this.field_70161_v));
                if (this.field_70170_p.func_180495_p(ground).func_185904_a().func_76220_a()
                        && !this.field_70170_p.func_180495_p(feet).func_185904_a().func_76220_a()) {
                    bossGroundY = y;
                    break;
                }
            }
            this.ultFailTeleportedPlayers = nearbyPlayers;
            for (EntityPlayer p : nearbyPlayers) {
                double angle = this.field_70146_Z.nextDouble() * Math.PI * 2.0;
                double dist  = 2.0 + this.field_70146_Z.nextDouble() * 2.0;
                // Each player lands 2 to 4 blocks from the boss in a random direction, at the
                // found ground height.
                p.func_70634_a(this.field_70165_t + Math.cos(angle) * dist, bossGroundY, this.field_70161_v + Math.sin(angle) * dist);
            }
            this.ultSlamOriginX = this.field_70165_t; this.ultSlamOriginY = bossGroundY; this.ultSlamOriginZ = this.field_70161_v;
            this.ultFailSlamCountdown = 10;
        } else {
            this.applyUltSlam(false);
        }
    }

    /**
     * The boss is made invincible for the duration of the slam and then restored, so neither the
     * explosion nor any damage in between can hurt it.
     */
    private void applyUltSlam(boolean isFail) {
        boolean wasInvincible = this.invincible; this.invincible = true;
        AxisAlignedBB aoe = new AxisAlignedBB(
            this.field_70165_t - ULT_SLAM_RADIUS, this.field_70163_u - 2, this.field_70161_v - ULT_SLAM_RADIUS,
            this.field_70165_t + ULT_SLAM_RADIUS, this.field_70163_u + 4,  this.field_70161_v + ULT_SLAM_RADIUS);
        List<EntityPlayer> targets = this.field_70170_p.func_72872_a(EntityPlayer.class, aoe);
        if (isFail) {
            for (EntityPlayer player : targets) {
                // Hurt resistance is reset so the slam lands even on a player damaged moments
                // before.
                player.field_70172_ad = 0;
                // The fail slam deals the player's full max health, while the near slam below
                // deals 60 percent. A 20-health player therefore takes 20 or 12.
                float damage = player.func_110138_aP() * ULT_FAIL_DAMAGE;

                player.func_70097_a(ZIP_ULT_DAMAGE, damage);
                player.field_70133_I = true;
                BreakPotion.applyTo(player, 100, 1);
                player.func_70690_d(new PotionEffect(MobEffects.field_76440_q, ULT_STUN_BLINDNESS, 0, false, false) {
                    @Override
                    public List<ItemStack> getCurativeItems() {
                        return new ArrayList<>();
                    }
                });
            }
            // After the players are hit, a power-10 explosion is created at the boss with no
            // exploding entity and both trailing flags set to true.
            this.field_70170_p.func_72885_a(null, this.field_70165_t, this.field_70163_u, this.field_70161_v, ULT_EXPLOSION_POWER, true, true);
        } else {
            for (EntityPlayer player : targets) {
                player.field_70172_ad = 0;
                float damage = player.func_110138_aP() * ULT_NEAR_DAMAGE;
                player.func_70097_a(ZIP_ULT_DAMAGE, damage);
                player.field_70133_I = true;
                player.func_70690_d(new PotionEffect(MobEffects.field_76440_q, ULT_STUN_BLINDNESS, 0, false, false) {
                    @Override
                    public List<ItemStack> getCurativeItems() {
                        return new ArrayList<>();
                    }
                });
            }
        }
        this.invincible = wasInvincible;
    }

    /**
     * Kills minions still alive and empties the list, so the kill count stops growing, and
     * unregisters their drop listeners.
     */
    private void cleanupUltMinions() {
        WorldServer ws = this.field_70170_p instanceof WorldServer ? (WorldServer) this.field_70170_p : null;
        for (UUID id : this.ultSummonedMobs) {
            Entity e = (ws != null) ? ws.func_175733_a(id) : null;
            // Minions still alive are removed through func_70106_y. On a client world ws is null,
            // so no lookups happen and only the lists are cleared.
            if (e != null && !e.field_70128_L) e.func_70106_y();
        }
        this.ultSummonedMobs.clear();
        // Every listener is unregistered before the list is cleared, so no listener stays on the
        // bus for minions removed here without dropping loot.
        for (UltMobDropSuppressor suppressor : this.ultDropSuppressors) MinecraftForge.EVENT_BUS.unregister(suppressor);
        this.ultDropSuppressors.clear();
    }

    /**
     * Cleanup resets minions, the bar, the two world flags and the ultimate counters. It leaves
     * isStunned and invincible to its callers.
     */
    private void cleanupUltimate() {
        this.cleanupUltMinions();
        for (EntityPlayerMP p : new ArrayList<>(this.minionBar.func_186757_c())) this.minionBar.func_186761_b(p);
        this.minionBar.func_186758_d(false);
        this.field_70170_p.func_72912_H().func_76069_a(false);
        this.field_70170_p.func_72912_H().func_76084_b(false);
        this.ultSummonTimer = 0; this.ultSummonedTotal = 0; this.ultMobsKilled = 0;
        this.ultHitDealt = false; this.ultSlamDealt = false;
        this.ultFailSlamCountdown = 0; this.ultFailTeleportedPlayers.clear();
    }

    /**
     * Turning attacks off also clears navigation, so the boss stops chasing at once.
     */
    private void setMeleeEnabled(boolean enabled) {
        this.meleeEnabled = enabled;
        if (!enabled) this.field_70699_by.func_75499_g();
    }

    /**
     * 100 updates of melee before the boss teleports away.
     */
    private static final int    MELEE_DURATION            = 100;

    private static final float  TELEPORT_AWAY_DIST = 10.0f;
    private static final int    SKILL1_TELE_TICK          = 13;
    private static final float  SKILL2_AOE_RADIUS         = 10.0f;
    private static final float  SKILL2_KNOCKUP_Y          = 0.9f;
    private static final float  ULT_NEAR_DAMAGE           = 0.60f;
    private static final float  ULT_FAIL_DAMAGE           = 1.00f;
    private static final float  ULT_MOB_HP_RATIO          = 0.07f;
    private static final float  ULT_SLAM_RADIUS           = 10.0f;
    private static final float  ULT_SLAM_KNOCKUP_Y        = 0.9f;
    private static final int    ULT_STUN_DURATION         = 140;
    private static final int    ULT_EXPLOSION_POWER       = 10;
    private static final int    ULT_DAMAGEBONUS_BUFF      = 80;

    /**
     * The boss tries 16 random spots 2 blocks around the target, then the target's own position.
     * If all of these fail, it stays where it is and MELEE still begins.
     */
    private void teleportToPlayer() {
        Entity target = this.func_70638_az();
        if (target == null) target = this.field_70170_p.func_72890_a(this, 64.0);
        if (target == null) return;
        for (int attempt = 0; attempt < 16; attempt++) {
            double angle = this.field_70146_Z.nextDouble() * Math.PI * 2.0;
            double tx = target.field_70165_t + Math.cos(angle) * TELEPORT_TO_DIST;
            double tz = target.field_70161_v + Math.sin(angle) * TELEPORT_TO_DIST;
            if (this.tryTeleportTo(tx, target.field_70163_u, tz)) return;
        }
        this.tryTeleportTo(target.field_70165_t, target.field_70163_u, target.field_70161_v);
    }

    private void teleportAway() {
        Entity target = this.func_70638_az();
        double baseX = (target != null) ? target.field_70165_t : this.field_70165_t;
        double baseZ = (target != null) ? target.field_70161_v : this.field_70161_v;
        for (int attempt = 0; attempt < 32; attempt++) {
            double angle = this.field_70146_Z.nextDouble() * Math.PI * 2.0;
            // The distance is scaled by a factor between 0.5 and 1, giving 5 to 10 blocks from the
            // target, or from the boss itself if it has no target.
            double dist  = TELEPORT_AWAY_DIST * (0.5 + this.field_70146_Z.nextDouble() * 0.5);
            double tx = baseX + Math.cos(angle) * dist;
            double tz = baseZ + Math.sin(angle) * dist;
            if (this.tryTeleportTo(tx, this.field_70163_u, tz)) {
                this.blockTargeting = true;
                super.func_70624_b(null);
                this.field_70699_by.func_75499_g();
                return;
            }
        }

        // Even when all 32 attempts fail, the target is dropped and locked out in the same way, so
        // the walk skill always starts untargeted.
        this.blockTargeting = true;
        super.func_70624_b(null);
        this.field_70699_by.func_75499_g();
    }

    /**
     * The column at the rounded point is scanned downward, starting 10 blocks above startY and
     * capped at func_72940_L() - 2, for solid ground with two non-solid blocks above it. With
     * startY 64, the scan runs from 74 down to 2.
     */
    private boolean tryTeleportTo(double tx, double startY, double tz) {
        int ix = (int) Math.floor(tx), iz = (int) Math.floor(tz);
        int safeY = -1;
        int searchTop = (int) startY + 10;
        for (int y = Math.min(searchTop, this.field_70170_p.func_72940_L() - 2); y > 1; y--) {
            BlockPos ground = new BlockPos(ix, y - 1, iz);
            BlockPos feet   = new BlockPos(ix, y,      iz);
            BlockPos head   = new BlockPos(ix, y + 1,  iz);
            if (this.field_70170_p.func_180495_p(ground).func_185904_a().func_76220_a()
                    && !this.field_70170_p.func_180495_p(feet).func_185904_a().func_76220_a()
                    && !this.field_70170_p.func_180495_p(head).func_185904_a().func_76220_a()) {
                safeY = y; break;
            }
        }
        if (safeY < 0) return false;
        double ty = safeY;
        double hw = this.field_70130_N / 2.0;
        // A box the size of the boss at the found spot must not collide with blocks, according to
        // func_184143_b. Particles mark both the old and the new position.
        AxisAlignedBB testBB = new AxisAlignedBB(tx - hw, ty, tz - hw, tx + hw, ty + this.field_70131_O, tz + hw);
        if (!this.field_70170_p.func_184143_b(testBB)) {
            this.spawnTeleportParticles(this.field_70165_t, this.field_70163_u + this.field_70131_O / 2.0, this.field_70161_v);
            this.func_70634_a(tx, ty, tz);
            this.spawnTeleportParticles(tx, ty + this.field_70131_O / 2.0, tz);
            return true;
        }
        return false;
    }

    private void spawnTeleportParticles(double cx, double cy, double cz) {
        if (this.field_70170_p.field_72995_K) return;
        WorldServer ws = (WorldServer) this.field_70170_p;
        for (int i = 0; i < 128; i++) {
            this.field_70146_Z.nextDouble();

            // 128 portal particles are spread over twice the boss's width and over its height
            // around the given centre, each with a small random speed.
            double px = cx + (this.field_70146_Z.nextDouble() - 0.5) * this.field_70130_N * 2.0;
            double py = cy + (this.field_70146_Z.nextDouble() - 0.5) * this.field_70131_O;
            double pz = cz + (this.field_70146_Z.nextDouble() - 0.5) * this.field_70130_N * 2.0;
            double sx = (this.field_70146_Z.nextDouble() - 0.5) * 0.5;
            double sy = (this.field_70146_Z.nextDouble() - 0.5) * 0.5;
            double sz = (this.field_70146_Z.nextDouble() - 0.5) * 0.5;
            ws.func_175739_a(EnumParticleTypes.PORTAL, px, py, pz, 1, sx, sy, sz, 0.0);
        }
    }

    private void spawnRedstoneParticlesAround(double cx, double cy, double cz, int count) {
        if (this.field_70170_p.field_72995_K) return;
        WorldServer ws = (WorldServer) this.field_70170_p;
        for (int i = 0; i < count; i++) {
            double angle  = this.field_70146_Z.nextDouble() * Math.PI * 2.0;
            // The redstone particles form a ring 0.3 to 1.2 blocks wide around the point, from 0.6
            // below to 1.4 above the given height.
            double radius = 0.3 + this.field_70146_Z.nextDouble() * 0.9;
            double px = cx + Math.cos(angle) * radius;
            double pz = cz + Math.sin(angle) * radius;
            double py = cy + (this.field_70146_Z.nextDouble() - 0.3) * 2.0;
            ws.func_175739_a(EnumParticleTypes.REDSTONE, px, py, pz, 1, 0.0, 0.0, 0.0, 1.0);
        }
    }

    private void spawnGroundImpactParticles(double cx, double cy, double cz, float radius) {
        if (this.field_70170_p.field_72995_K) return;
        WorldServer ws = (WorldServer) this.field_70170_p;
        int iRadius = (int) radius;
        int originY = (int) cy;
        for (int dx = -iRadius; dx <= iRadius; dx++) {
            for (int dz = -iRadius; dz <= iRadius; dz++) {
                // Cells outside the circle are skipped. With a radius of 10, dx 6 and dz 8 give
                // 100 and are kept, while dx 7 and dz 8 give 113 and are skipped.
                if (dx * dx + dz * dz > radius * radius) continue;
                int bx = (int) Math.floor(cx) + dx;
                int bz = (int) Math.floor(cz) + dz;
                int groundY = -1;
                // Each cell looks for solid ground from 2 above to 3 below the centre height and
                // puts the particles on top of it. Cells with no solid block in that range get
                // none.
                for (int y = originY + 2; y >= originY - 3; y--) {
                    BlockPos pos = new BlockPos(bx, y, bz);
                    if (this.field_70170_p.func_180495_p(pos).func_185904_a().func_76220_a()) {
                        groundY = y + 1;
                        break;
                    }
                }
                if (groundY < 0) continue;
                double px = bx + 0.5, pz = bz + 0.5, py = groundY;
                BlockPos groundPos = new BlockPos(bx, groundY - 1, bz);
                IBlockState state = this.field_70170_p.func_180495_p(groundPos);
                int blockId = Block.func_149682_b(state.func_177230_c());
                int blockMeta = state.func_177230_c().func_176201_c(state);
                // The block id and metadata are packed into one particle argument as id + meta ×
                // 4096, so metadata 3 adds 12288.
                int particleData = blockId + (blockMeta << 12);
                ws.func_175739_a(EnumParticleTypes.BLOCK_DUST, px, py, pz, 4, 0.2, 0.5, 0.2, 0.3, new int[]{particleData});
                // Crit particles are added only on cells where |dx| + |dz| is a multiple of 3,
                // which gives diamond-shaped rings.
                if ((Math.abs(dx) + Math.abs(dz)) % 3 == 0) {
                    ws.func_175739_a(EnumParticleTypes.CRIT, px, py + 0.1, pz, 2, 0.15, 0.3, 0.15, 0.2);
                }
            }
        }
    }

    public boolean func_70652_k(Entity entity) {
        // Bloquer l'attaque si ce n'est pas autorisé (skill / transition)
        if (!this.meleeEnabled) return false;
        // During the walk skill, the attack damage attribute is set to a quarter for this one hit
        // and then restored, so 80 becomes 20.
        if (this.phase == BossPhase.WALK_SKILL) {
            double baseDmg = this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111125_b();

            this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(baseDmg * 0.25);
            boolean result = super.func_70652_k(entity);
            this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(baseDmg);
            if (result) {
                this.func_184609_a(EnumHand.MAIN_HAND);
                // Each successful melee hit on a player is followed by the extra fixed damage of
                // applyMinDamage.
                this.applyMinDamage(entity);
            }
            return result;
        }
        boolean result = super.func_70652_k(entity);
        if (result) { this.func_184609_a(EnumHand.MAIN_HAND); this.applyMinDamage(entity); }
        return result;
    }

    private static final float  MIN_DAMAGE_TO_PLAYER      = 12.0f;

    public static final DamageSource ZIP_MIN_DAMAGE = new DamageSource("zip_min") {
        { this.func_76348_h(); this.func_151518_m(); }
    };

    /**
     * Hurt resistance is reset first so this second damage call in the same update is not absorbed
     * by the window the melee hit just opened. It adds 12 damage to players only.
     */
    private void applyMinDamage(Entity entity) {
        if (entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            player.field_70172_ad = 0;
            player.func_70097_a(ZIP_MIN_DAMAGE, MIN_DAMAGE_TO_PLAYER);
        }
    }

    /**
     * On the client, the tick counters restart at 0 when the derived state changes, and otherwise
     * advance by one per update, keeping the previous value for interpolation.
     */
    private void updateAnimationClient() {
        ZipBossAnimState newState = this.determineAnimStateFromSync();
        if (newState != this.animState) {
            this.animState = newState; this.animTick = 0f; this.animTickPrev = 0f;
        } else {
            this.animTickPrev = this.animTick; this.animTick += 1f;
        }
    }

    private ZipBossAnimState determineAnimStateFromSync() {
        int phaseId   = this.field_70180_af.func_187225_a(PHASE_ID);
        int skillSync = this.field_70180_af.func_187225_a(CURRENT_SKILL_SYNC);
        // The synced ordinal indexes BossPhase directly, so the client enum must match the
        // server's order.
        BossPhase syncedPhase = BossPhase.values()[phaseId];
        switch (syncedPhase) {
            case COMBAT_ENTRY:
            case MELEE: {
                // In MELEE or COMBAT_ENTRY, a squared horizontal speed above 0.001 (about 0.032
                // blocks per update) shows walking, and anything slower shows idle.
                double speedSq = this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y;
                return (speedSq > 0.001) ? ZipBossAnimState.WALKING : ZipBossAnimState.IDLE;
            }
            case WALK_SKILL:
                return ZipBossAnimState.WALKING;
            case SKILL:
                if (skillSync == 1) return ZipBossAnimState.ATTACK1;
                if (skillSync == 2) return ZipBossAnimState.ATTACK2;
                return ZipBossAnimState.IDLE;
            case ULTIMATE:
                return ZipBossAnimState.ULTIMATE;
            case TELEPORT_AWAY:
            case NEUTRAL:
            default:
                return ZipBossAnimState.IDLE;
        }
    }

    public ZipBossAnimState getAnimState()   { return this.animState; }

    public float getAnimTick()      { return this.animTick; }

    public float getAnimTickPrev()  { return this.animTickPrev; }

    protected boolean func_70692_ba()   { return false; }

    public int func_70641_bl()  { return 1; }

    /**
     * The boss ignores fire and lava damage, whether matched by source instance or by name, as
     * well as any damage whose true source is a living non-player, such as the minions it summons.
     * Only players and non-living sources can hurt it.
     */
    public boolean func_180431_b(DamageSource source) {
        if (source == DamageSource.field_76372_a || source == DamageSource.field_76370_b
                || source == DamageSource.field_76371_c || source == DamageSource.field_190095_e
                || "onFire".equals(source.field_76373_n) || "inFire".equals(source.field_76373_n)
                || "lava".equals(source.field_76373_n) || "hotFloor".equals(source.field_76373_n)) return true;
        Entity trueSource = source.func_76346_g();
        if (trueSource instanceof EntityLivingBase && !(trueSource instanceof EntityPlayer)) return true;
        return super.func_180431_b(source);
    }

    protected SoundEvent func_184601_bQ(DamageSource src)   { return ZipBossSounds.HURT; }

    protected SoundEvent func_184615_bR()           { return ZipBossSounds.DEATH; }

    /**
     * Sounds are sent as a BossSoundPacket carrying the path of the sound's registry name, volume
     * and pitch, to each server player within 64 blocks of the bounding box.
     */
    private void playBossSound(SoundEvent sound, float volume, float pitch) {
        if (this.field_70170_p.field_72995_K) return;
        String soundId = sound.getRegistryName().func_110623_a();
        List<EntityPlayer> nearby = this.field_70170_p.func_72872_a(EntityPlayer.class, this.func_174813_aQ().func_186662_g(64.0));
        for (EntityPlayer player : nearby) {
            if (player instanceof EntityPlayerMP) {
                CommonProxy.NETWORK.sendTo(new BossSoundPacket(soundId, volume, pitch), (EntityPlayerMP) player);
            }
        }
    }

    /**
     * Natural spawning requires the boss to be within 4 blocks of the height func_175672_r reports
     * for its column, in addition to the usual checks.
     */
    public boolean func_70601_bi() {

        int surfaceY = this.field_70170_p.func_175672_r(new BlockPos((int) Math.floor(this.field_70165_t), 0, (int) Math.floor(this.field_70161_v))).func_177956_o();
        return Math.abs(this.field_70163_u - surfaceY) <= 4.0 && super.func_70601_bi();
    }

    public boolean func_70687_e(PotionEffect potionEffect)  { return false; }

    public boolean func_70075_an()                          { return true; }

    public boolean func_70685_l(Entity entity)  { return super.func_70685_l(entity); }

    /**
     * The boss always drops 5 of a fixed block. When a mod with a given id is loaded and its item
     * is registered, it also drops one of that item.
     */
    protected void func_70628_a(boolean wasRecentlyHit, int lootingModifier) {
        this.func_70099_a(new ItemStack(Blocks.field_150484_ah, 5), 0.5f);
        if (Loader.isModLoaded("customblight")) {
            Item blightCore = Item.field_150901_e.func_82594_a(
                new ResourceLocation("customblight", "blight_core"));
            if (blightCore != null) this.func_70099_a(new ItemStack(blightCore, 1), 0.5f);
        }
    }

    protected int func_70693_a(EntityPlayer player)         { return 4000; }

    /**
     * Returns true during SKILL, ULTIMATE or the stun, the periods in which updateCombatAI alone
     * moves the boss.
     */
    public boolean func_175446_cd() { return this.phase == BossPhase.SKILL || this.phase == BossPhase.ULTIMATE
            || this.isStunned; }
}
