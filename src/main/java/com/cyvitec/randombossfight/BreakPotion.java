package com.cyvitec.randombossfight;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;

/**
 * Вредный эффект break.
 *
 * Эффект:
 *  - каждые 5 тиков спавнит редстоун-частицы вокруг сущности
 *  - замедляет движение
 *  - входящий урон УСИЛИВАЕТСЯ в BossProtectionHandler
 *
 * Длительность и уровень передаются при наложении.
 */
public class BreakPotion extends Potion {

  public static BreakPotion INSTANCE;

  /** Текстура иконки эффекта. */
  private static final ResourceLocation ICON_TEXTURE =
      new ResourceLocation(RandomBossMod.MODID, "textures/gui/break_potion_effect.png");

  /** Фиксированный UUID модификатора скорости. */
  private static final UUID SPEED_MODIFIER_UUID =
      UUID.fromString("a8d3b5c2-1f4e-4a7d-9e6b-3c0f8d2a1b5e");

  public BreakPotion() {
    // Вредный эффект, color = 0x8B0000 (тёмно-красный)
    super(true, 0x8B0000);
    this.func_76390_b("potion.break");
    setRegistryName(new ResourceLocation(RandomBossMod.MODID, "break"));
    // Amount -0.5 with operation 2 multiplies speed per level, so the slow grows with the
    // amplifier.
    this.func_111184_a(SharedMonsterAttributes.field_111263_d,
        SPEED_MODIFIER_UUID.toString(), -0.5, 2);
  }

  @Override
  public boolean func_76397_a(int duration, int amplifier) {
    // Каждые 5 тиков — спавн частиц
    return duration % 5 == 0;
  }

  @Override
  public void func_76394_a(EntityLivingBase entity, int amplifier) {
    // Particles are spawned server-side and sent to clients, so client worlds skip.
    if (entity.field_70170_p.field_72995_K) return;
    if (!(entity.field_70170_p instanceof WorldServer)) return;

    WorldServer ws = (WorldServer) entity.field_70170_p;

    // Спавним несколько редстоун-частиц в случайных точках вокруг сущности
    for (int i = 0; i < 8; i++) {
      double angle = entity.field_70170_p.field_73012_v.nextDouble() * Math.PI * 2.0;
      // Radius 0.2 to 1.0 blocks; height spans the entity's full height.
      double radius = 0.2 + entity.field_70170_p.field_73012_v.nextDouble() * 0.8;
      double px = entity.field_70165_t + Math.cos(angle) * radius;
      double pz = entity.field_70161_v + Math.sin(angle) * radius;
      double py = entity.field_70163_u + entity.field_70170_p.field_73012_v.nextDouble() * entity.field_70131_O;
      ws.func_175739_a(EnumParticleTypes.REDSTONE, px, py, pz, 1, 0, 0, 0, 1.0);
    }
  }

  /** Стандартная иконка из атласа не используется — рисуем свою. */
  @Override
  public boolean func_76400_d() { return false; }

  /** Индекс иконки в стандартном атласе не используется. */
  @Override
  public int func_76392_e() { return -1; }

  // --- Рендер иконки ---

  @Override
  public void renderInventoryEffect(int x, int y, PotionEffect effect, Minecraft mc) {
    mc.func_110434_K().func_110577_a(ICON_TEXTURE);
    GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
    Gui.func_146110_a(x + 6, y + 7, 0, 0, 18, 18, 18, 18);
  }

  @Override
  public void renderHUDEffect(int x, int y, PotionEffect effect, Minecraft mc, float alpha) {
    mc.func_110434_K().func_110577_a(ICON_TEXTURE);
    GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, alpha);
    Gui.func_146110_a(x + 3, y + 3, 0, 0, 18, 18, 18, 18);
  }

  /**
   * Удобный хелпер: наложить эффект break на сущность.
   *
   * @param entity          цель (обычно игрок)
   * @param durationTicks   длительность в тиках
   * @param amplifier       0 = lv I, 1 = lv II, 2 = lv III, ...
   */
  public static void applyTo(EntityLivingBase entity, int durationTicks, int amplifier) {
    if (INSTANCE == null) return;
    // Ambient false, particles shown; re-applying follows vanilla PotionEffect merging rules.
    entity.func_70690_d(new PotionEffect(INSTANCE, durationTicks, amplifier, false, true));
  }
}
