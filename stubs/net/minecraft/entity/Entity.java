// Stand-in for the game's net.minecraft.entity.Entity: state only, motion is stored and never applied.
package net.minecraft.entity;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70125_A;
    public float field_70127_C;
    public boolean field_70128_L;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public boolean field_70133_I;
    public int field_70172_ad;
    public final Random field_70146_Z = new Random();
    public final EntityDataManager field_70180_af = new EntityDataManager();
    public int field_70173_aa;
    /** Drops made during a death, caught for LivingDropsEvent; null otherwise. */
    protected List<EntityItem> capturedDrops;
    private final UUID uniqueId = UUID.randomUUID();
    private int fireTicks;

    public Entity(World world) {
        this.field_70170_p = world;
        this.func_70088_a();
    }

    protected void func_70088_a() {
    }

    protected void func_70105_a(float width, float height) {
        this.field_70130_N = width;
        this.field_70131_O = height;
    }

    /**
     * The name is dropped here, whereas the game stores it in the entity's synced data.
     */
    public void func_96094_a(String name) {
    }

    public void func_174805_g(boolean alwaysRenderNameTag) {
    }

    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
    }

    public UUID func_110124_au() {
        return uniqueId;
    }

    public AxisAlignedBB func_174813_aQ() {
        double hw = field_70130_N / 2.0;
        return new AxisAlignedBB(field_70165_t - hw, field_70163_u, field_70161_v - hw,
                field_70165_t + hw, field_70163_u + field_70131_O, field_70161_v + hw);
    }

    public void func_70106_y() {
        this.field_70128_L = true;
    }

    /** Host side: sets the entity on fire for the given seconds. */
    public void setFire(int seconds) {
        // Overwrites the fire time even when the new value is lower, whereas the game only ever
        // raises it.
        this.fireTicks = seconds * 20;
    }

    public boolean func_70027_ad() {
        return fireTicks > 0;
    }

    public void func_70066_B() {
        this.fireTicks = 0;
    }

    /**
     * Empty stacks are not skipped here, whereas the game returns null for them without dropping
     * anything.
     */
    public EntityItem func_70099_a(ItemStack stack, float offsetY) {
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
        if (capturedDrops != null) capturedDrops.add(item);
        else field_70170_p.func_72838_d(item);
        return item;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public boolean func_180431_b(DamageSource source) {
        return false;
    }

    public void func_70037_a(NBTTagCompound compound) {
    }

    /** Host side: one tick. */
    public void onUpdate() {
        field_70173_aa++;
        if (fireTicks > 0) fireTicks--;
    }

    /** Host side: squared distance to another entity. */
    public double getDistanceSq(Entity other) {
        double dx = field_70165_t - other.field_70165_t;
        double dy = field_70163_u - other.field_70163_u;
        double dz = field_70161_v - other.field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }
}
