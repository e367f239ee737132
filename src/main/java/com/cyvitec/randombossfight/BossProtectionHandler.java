package com.cyvitec.randombossfight;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Защита босса и правила урона по игроку.
 *
 * 1. Неуязвимость к отбрасыванию (knockback)
 * Отбрасывание босса всегда отменяется.
 *
 * 2. Защита от агро
 * Мобы (не игроки) не могут выставить босса своей целью.
 *
 * 3. Урон по игроку
 * Урон "zip_min" поднимается минимум до MELEE_MIN_DAMAGE и не усиливается.
 * Урон "zip_ult" не меньше 1 и усиливается эффектом break.
 * Любой другой урон по игроку тоже усиливается эффектом break.
 */
public class BossProtectionHandler {

    /** Минимальный урон для типа "zip_min". */
    private static final float MELEE_MIN_DAMAGE = 12.0F;

    /** Запрещаем любое отбрасывание босса. */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onKnockback(LivingKnockBackEvent event) {
        // HIGHEST priority cancels before lower-priority listeners see the knockback.
        if (event.getEntityLiving() instanceof EntityZipBoss) {
            event.setCanceled(true);
        }
    }

    /** Сбрасываем цель моба, если он пытается выбрать целью босса. */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onSetAttackTarget(LivingSetAttackTargetEvent event) {
        if (!(event.getTarget() instanceof EntityZipBoss)) return;
        if (event.getEntityLiving() instanceof EntityPlayer) {
            // Игрок может выбрать босса целью.
            return;
        }
        // Non-player living entities that are not EntityLiving pass through unchanged.
        if (event.getEntityLiving() instanceof EntityLiving) {
            ((EntityLiving) event.getEntityLiving()).func_70624_b(null);
        }
    }

    /**
     * LOWEST priority runs this after other handlers, so the break multiplier applies to the
     * amount they have already set.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntityLiving() instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) event.getEntityLiving();
        DamageSource src = event.getSource();
        // A null damage type skips every "zip_" branch and gets the general amplifier.
        String dmgType = src.field_76373_n;

        // --- Зип-скиллы ---
        if ("zip_min".equals(dmgType)) {
            // Минимальный урон — НЕ усиливается.
            if (event.getAmount() < MELEE_MIN_DAMAGE) {
                event.setAmount(MELEE_MIN_DAMAGE);
            }
            // Returning here keeps "zip_min" out of the break amplifier; 5 damage becomes 12, 20
            // stays 20.
            return;
        }
        if ("zip_ult".equals(dmgType)) {
            // Ультимативный урон — проходит как есть
            // и МОЖЕТ быть усилен эффектом break.
            if (event.getAmount() <= 0.0F) {
                // A zero or negative ult hit becomes 1 before amplifying, so at break amp 1 it
                // deals 2.
                event.setAmount(1.0F);
            }
            applyBreakAmplifier(event, player);
            return;
        }
        // Other "zip_" types are treated the same as ordinary damage; this branch only documents
        // the grouping.
        if (dmgType != null && dmgType.startsWith("zip_")) {
            // Прочие скиллы босса — тоже могут усиливаться.
            applyBreakAmplifier(event, player);
            return;
        }

        // Весь остальной урон по игроку тоже усиливается.
        applyBreakAmplifier(event, player);
    }

    /** Усиливает входящий урон, если у игрока эффект break. */
    private void applyBreakAmplifier(LivingHurtEvent event, EntityPlayer player) {
        // Null until the potion registry event has run.
        if (BreakPotion.INSTANCE == null) return;
        if (!player.func_70644_a(BreakPotion.INSTANCE)) return;
        int ampl = player.func_70660_b(BreakPotion.INSTANCE).func_76458_c();
        // ×1.5 для amp 0, ×2.0 для amp 1, ×2.5 для amp 2.
        float mult = 1.0F + (ampl + 1) * 0.5F;
        event.setAmount(event.getAmount() * mult);
    }
}
