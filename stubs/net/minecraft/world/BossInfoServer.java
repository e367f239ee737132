// Stand-in for the game's net.minecraft.world.BossInfoServer: the players that see the bar.
package net.minecraft.world;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.TextComponentString;

public class BossInfoServer extends BossInfo {
    private final Set<EntityPlayerMP> players = new LinkedHashSet<>();

    public BossInfoServer(TextComponentString name, Color color, Overlay overlay) {
        super(name, color, overlay);
    }

    public void func_186760_a(EntityPlayerMP player) {
        players.add(player);
        player.getBossBars().add(this);
    }

    public void func_186761_b(EntityPlayerMP player) {
        players.remove(player);
        player.getBossBars().remove(this);
    }

    /**
     * This returns the live set, while the game returns a read-only view.
     */
    public Collection<EntityPlayerMP> func_186757_c() {
        return players;
    }
}
