// Stand-in for the game's net.minecraft.entity.EntityLivingBase: health, damage, potions, death.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;

public abstract class EntityLivingBase extends Entity {
    private static final int SWING_TICKS = 6;

    private final Map<IAttribute, IAttributeInstance> attributes = new HashMap<>();
    private final Map<Potion, PotionEffect> effects = new LinkedHashMap<>();
    private float health;
    private float lastDamage;
    private EntityPlayer attackingPlayer;
    private int swingTicks = -1;

    public EntityLivingBase(World world) {
        super(world);
        this.func_110147_ax();
        this.health = this.func_110138_aP();
    }

    protected void func_110147_ax() {
    }

    /**
     * An attribute that was never registered is created on first use here, whereas the game
     * returns null for it.
     */
    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return attributes.computeIfAbsent(attribute, IAttributeInstance::new);
    }

    public float func_110143_aJ() {
        return health;
    }

    public float func_110138_aP() {
        return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b();
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
    }

    public void func_70690_d(PotionEffect effect) {
        if (!func_70687_e(effect)) return;
        PotionEffect old = effects.get(effect.getPotion());
        if (old == null || effect.func_76458_c() > old.func_76458_c()
                || (effect.func_76458_c() == old.func_76458_c() && effect.getDuration() > old.getDuration())) {
            effects.put(effect.getPotion(), effect);
        }
    }

    public boolean func_70644_a(Potion potion) {
        return effects.containsKey(potion);
    }

    public PotionEffect func_70660_b(Potion potion) {
        return effects.get(potion);
    }

    public Collection<PotionEffect> func_70651_bq() {
        return effects.values();
    }

    public void func_70674_bp() {
        effects.clear();
    }

    public boolean func_70687_e(PotionEffect effect) {
        return true;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (func_180431_b(source) || field_70170_p.field_72995_K || health <= 0.0F || field_70128_L) return false;
        float dealt = amount;
        if (field_70172_ad > 10) {
            if (amount <= lastDamage) return false;
            dealt = amount - lastDamage;
        } else {
            field_70172_ad = 20;
        }
        lastDamage = amount;
        LivingHurtEvent event = new LivingHurtEvent(this, source, dealt);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        // No armour, potion or absorption reduction is applied, so the event's amount comes
        // straight off health.
        func_70606_j(health - event.getAmount());
        Entity attacker = source.func_76346_g();
        if (attacker instanceof EntityPlayer) attackingPlayer = (EntityPlayer) attacker;
        // Knocks back on every accepted hit, including the reduced ones inside the hurt-resistance
        // window, whereas the game only knocks back on a full hit.
        if (attacker != null) knockBack(attacker);
        field_70170_p.playSound(this, func_184601_bQ(source));
        if (health <= 0.0F) func_70645_a(source);
        return true;
    }

    /** Host side: pushes the entity away from the attacker unless LivingKnockBackEvent is canceled. */
    public void knockBack(Entity attacker) {
        if (MinecraftForge.EVENT_BUS.post(new LivingKnockBackEvent(this))) return;
        double dx = field_70165_t - attacker.field_70165_t;
        double dz = field_70161_v - attacker.field_70161_v;
        double dist = Math.sqrt(dx * dx + dz * dz);
        if (dist < 1.0E-4) return;
        field_70159_w += dx / dist * 0.4;
        field_70179_y += dz / dist * 0.4;
    }

    /**
     * Unlike the game, no LivingDeathEvent is posted, looting is always zero, and experience and
     * removal come at once instead of after the twenty-tick death animation.
     */
    public void func_70645_a(DamageSource cause) {
        capturedDrops = new ArrayList<>();
        func_70628_a(attackingPlayer != null, 0);
        List<EntityItem> drops = capturedDrops;
        capturedDrops = null;
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, drops))) {
            for (EntityItem item : drops) field_70170_p.func_72838_d(item);
        }
        if (attackingPlayer != null) {
            LivingExperienceDropEvent xp = new LivingExperienceDropEvent(this, func_70693_a(attackingPlayer));
            if (!MinecraftForge.EVENT_BUS.post(xp)) {
                field_70170_p.func_72838_d(new EntityXPOrb(field_70170_p, field_70165_t, field_70163_u,
                        field_70161_v, xp.getDroppedExperience()));
            }
        }
        field_70170_p.playSound(this, func_184615_bR());
        func_70106_y();
    }

    protected void func_70628_a(boolean wasRecentlyHit, int lootingModifier) {
    }

    protected int func_70693_a(EntityPlayer player) {
        return 0;
    }

    protected SoundEvent func_184601_bQ(DamageSource source) {
        return null;
    }

    protected SoundEvent func_184615_bR() {
        return null;
    }

    public void func_184609_a(EnumHand hand) {
        swingTicks = 0;
    }

    public float func_70678_g(float partialTicks) {
        if (swingTicks < 0) return 0.0F;
        return Math.min(1.0F, (swingTicks + partialTicks) / SWING_TICKS);
    }

    public void func_70634_a(double x, double y, double z) {
        func_70107_b(x, y, z);
    }

    /**
     * Always true here, whereas the game ray-traces between the eyes for blocks in the way.
     */
    public boolean func_70685_l(Entity entity) {
        return true;
    }

    public void func_70636_d() {
    }

    /** Host side: counts effects down, lowers hurt resistance, swings the arm, then onLivingUpdate. */
    @Override
    public void onUpdate() {
        super.onUpdate();
        Iterator<PotionEffect> it = effects.values().iterator();
        while (it.hasNext()) {
            if (!it.next().onUpdate(this)) it.remove();
        }
        if (field_70172_ad > 0) field_70172_ad--;
        if (swingTicks >= 0 && ++swingTicks >= SWING_TICKS) swingTicks = -1;
        func_70636_d();
    }
}
