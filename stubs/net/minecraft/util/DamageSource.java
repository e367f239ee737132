// Stand-in for the game's net.minecraft.util.DamageSource.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
    public static final DamageSource field_76372_a = new DamageSource("inFire");
    public static final DamageSource field_76370_b = new DamageSource("onFire");
    public static final DamageSource field_76371_c = new DamageSource("lava");
    public static final DamageSource field_190095_e = new DamageSource("hotFloor");

    public final String field_76373_n;
    private Entity trueSource;

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }

    /** Host side: damage dealt by a player. */
    public static DamageSource causePlayerDamage(Entity player) {
        DamageSource source = new DamageSource("player");
        source.trueSource = player;
        return source;
    }

    /** Host side: damage dealt by a mob. */
    public static DamageSource causeMobDamage(Entity mob) {
        DamageSource source = new DamageSource("mob");
        source.trueSource = mob;
        return source;
    }

    /**
     * This and the next method set no flag here, while the game marks the damage as bypassing
     * armour or as absolute.
     */
    protected DamageSource func_76348_h() {
        return this;
    }

    protected DamageSource func_151518_m() {
        return this;
    }

    public Entity func_76346_g() {
        return trueSource;
    }
}
