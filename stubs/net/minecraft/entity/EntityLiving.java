// Stand-in for the game's net.minecraft.entity.EntityLiving: targets, tasks and navigation as state, no AI.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;

public abstract class EntityLiving extends EntityLivingBase {
    public final EntityAITasks field_70714_bg = new EntityAITasks();
    public final EntityAITasks field_70715_bh = new EntityAITasks();
    public final PathNavigate field_70699_by = new PathNavigate();
    private EntityLivingBase attackTarget;

    public EntityLiving(World world) {
        super(world);
        this.func_184651_r();
    }

    protected void func_184651_r() {
    }

    public void func_70624_b(EntityLivingBase target) {
        this.attackTarget = target;
        MinecraftForge.EVENT_BUS.post(new LivingSetAttackTargetEvent(this, target));
    }

    public EntityLivingBase func_70638_az() {
        return attackTarget;
    }

    /**
     * Empty here, whereas the game turns the entity's yaw and pitch toward the target.
     */
    public void func_70625_a(Entity entity, float maxYawIncrease, float maxPitchIncrease) {
    }

    /**
     * Empty here, whereas the game marks the entity so that it never despawns.
     */
    public void func_110163_bv() {
    }

    protected boolean func_70692_ba() {
        return true;
    }

    public int func_70641_bl() {
        return 4;
    }

    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, IEntityLivingData livingdata) {
        return livingdata;
    }

    public boolean func_175446_cd() {
        return false;
    }

    public boolean func_70601_bi() {
        BlockPos below = new BlockPos((int) Math.floor(field_70165_t), (int) Math.floor(field_70163_u) - 1,
                (int) Math.floor(field_70161_v));
        return field_70170_p.func_180495_p(below).func_185904_a().func_76220_a();
    }

    protected void func_70619_bc() {
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        // Only the subclass hook runs, so the two task lists are never ticked and the entity never
        // moves, which the game would do on this path.
        if (!field_70170_p.field_72995_K && !func_175446_cd()) func_70619_bc();
    }
}
