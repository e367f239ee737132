// Stand-in for the game's net.minecraft.world.World: a flat world, stone below a ground height, air above.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.WorldInfo;

public class World {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    public final WorldProvider field_73011_w;
    private final int groundHeight;
    private final List<Entity> entities = new ArrayList<>();
    private final WorldInfo worldInfo = new WorldInfo();
    private final List<Explosion> explosions = new ArrayList<>();
    private final List<SoundEvent> sounds = new ArrayList<>();

    /** Host side: a flat world of the dimension; remote makes it the client's copy. */
    public World(int dimension, int groundHeight, boolean remote) {
        this.field_73011_w = new WorldProvider(dimension);
        this.groundHeight = groundHeight;
        this.field_72995_K = remote;
    }

    public IBlockState func_180495_p(BlockPos pos) {
        return pos.func_177956_o() < groundHeight ? Blocks.field_150348_b : Blocks.field_150350_a;
    }

    public BlockPos func_175672_r(BlockPos pos) {
        for (int y = func_72940_L() - 1; y >= 0; y--) {
            BlockPos at = new BlockPos(pos.func_177958_n(), y, pos.func_177952_p());
            if (func_180495_p(at).func_185904_a().func_76220_a()) {
                return new BlockPos(pos.func_177958_n(), y + 1, pos.func_177952_p());
            }
        }
        return new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p());
    }

    public boolean func_184143_b(AxisAlignedBB box) {
        for (int x = (int) Math.floor(box.minX); x < Math.ceil(box.maxX); x++) {
            for (int y = (int) Math.floor(box.minY); y < Math.ceil(box.maxY); y++) {
                for (int z = (int) Math.floor(box.minZ); z < Math.ceil(box.maxZ); z++) {
                    if (func_180495_p(new BlockPos(x, y, z)).func_185904_a().func_76220_a()) return true;
                }
            }
        }
        return false;
    }

    public int func_72940_L() {
        return 256;
    }

    /**
     * This always adds the entity and returns true, while the game can refuse a spawn, for example
     * in an unloaded chunk or when a Forge event cancels it.
     */
    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        entities.add(entity);
        return true;
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && !e.field_70128_L && e.func_174813_aQ().intersects(box)) found.add(type.cast(e));
        }
        return found;
    }

    public EntityPlayer func_72890_a(Entity entity, double maxDistance) {
        EntityPlayer closest = null;
        double best = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
        for (Entity e : entities) {
            if (e instanceof EntityPlayer && !e.field_70128_L && e.getDistanceSq(entity) <= best) {
                best = e.getDistanceSq(entity);
                closest = (EntityPlayer) e;
            }
        }
        return closest;
    }

    public WorldInfo func_72912_H() {
        return worldInfo;
    }

    /**
     * The explosion is only recorded here, so no blocks break, nothing catches fire and no entity
     * is hurt, unlike in the game.
     */
    public Explosion func_72885_a(Entity entity, double x, double y, double z, float strength, boolean fire,
            boolean breaksBlocks) {
        Explosion explosion = new Explosion(entity, x, y, z, strength, fire, breaksBlocks);
        explosions.add(explosion);
        return explosion;
    }

    /**
     * This returns an empty instance and ignores the position, while the game works out local
     * difficulty from time and place.
     */
    public DifficultyInstance func_175649_E(BlockPos pos) {
        return new DifficultyInstance();
    }

    /** Host side: records a sound played at an entity. */
    public void playSound(Entity entity, SoundEvent sound) {
        if (sound != null) sounds.add(sound);
    }

    /** Host side: the sounds played at entities. */
    public List<SoundEvent> getPlayedSounds() {
        return sounds;
    }

    /** Host side: the explosions made. */
    public List<Explosion> getExplosions() {
        return explosions;
    }

    /** Host side: the loaded entities. */
    public List<Entity> getLoadedEntities() {
        return entities;
    }

    /** Host side: ticks every loaded entity once, then drops the dead ones. */
    public void updateEntities() {
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.field_70128_L) e.onUpdate();
        }
        entities.removeIf(e -> e.field_70128_L);
    }
}
