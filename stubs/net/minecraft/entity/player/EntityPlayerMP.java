// Stand-in for the game's net.minecraft.entity.player.EntityPlayerMP, the server's player.
package net.minecraft.entity.player;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.world.BossInfoServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    private final Set<BossInfoServer> bossBars = new LinkedHashSet<>();

    public EntityPlayerMP(World world) {
        super(world);
    }

    /** Host side: the boss bars this player's client is shown. */
    public Set<BossInfoServer> getBossBars() {
        return bossBars;
    }
}
