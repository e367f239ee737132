// Example: plays the host's part, loading the mod and letting one player start a fight with the boss.
package example;

import java.util.List;

import com.cyvitec.randombossfight.EntityZipBoss;
import com.cyvitec.randombossfight.RandomBossMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSound;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Runs a scripted fight outside a real game and prints one status line per simulated second; the
 * optional first argument is the tick count, and the default of 400 at 20 ticks per line gives 20
 * lines.
 */
public class ExampleFight {
    public static void main(String[] args) throws Exception {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 400;
        // The mod is loaded first so that the registry lookup below can find the zip_boss entry.
        Loader.load(RandomBossMod.class, Side.CLIENT);

        WorldServer world = new WorldServer(0, 64);
        EntityPlayerMP player = new EntityPlayerMP(world);
        player.func_70107_b(0.5, 64, 0.5);
        world.func_72838_d(player);
        EntityZipBoss boss = (EntityZipBoss) ForgeRegistries.ENTITIES
                .getValue(new ResourceLocation(RandomBossMod.MODID, "zip_boss")).newInstance(world);
        boss.func_70107_b(6.5, 64, 0.5);
        world.func_72838_d(boss);

        // A 10-point player hit starts the fight; without it the boss stays neutral, and every
        // line would show it idle at full health.
        boss.func_70097_a(DamageSource.causePlayerDamage(player), 10.0F);
        // Index of the first sound not yet printed; it persists across the loop, so each line
        // lists only the sounds played since the previous line.
        int heard = 0;
        for (int tick = 1; tick <= ticks; tick++) {
            world.updateEntities();
            // Prints only on every 20th tick, so tick 40 is reported as second 2.
            if (tick % 20 != 0) continue;
            StringBuilder effects = new StringBuilder();
            for (PotionEffect effect : player.func_70651_bq()) {
                // The amplifier is zero-based, so it is printed plus one: amplifier 0 shows as
                // level 1.
                effects.append(' ').append(effect.getPotion().getName()).append(" ").append(effect.func_76458_c() + 1);
            }
            StringBuilder sounds = new StringBuilder();
            List<ISound> played = Minecraft.func_71410_x().func_147118_V().getPlayedSounds();
            for (; heard < played.size(); heard++) {
                sounds.append(' ').append(((PositionedSound) played.get(heard)).getSoundLocation());
            }
            StringBuilder bars = new StringBuilder();
            for (BossInfoServer bar : player.getBossBars()) {
                // The bar's fraction is printed as a whole percent, so 0.9 shows as 90%.
                bars.append(String.format(" %s %.0f%%", bar.getName().getText(), bar.getPercent() * 100));
            }
            System.out.printf("second %2d: boss %.0f/%.0f, player %.1f/%.0f, effects:%s, boss bars:%s, sounds:%s%n",
                    tick / 20, boss.func_110143_aJ(), boss.func_110138_aP(), player.func_110143_aJ(),
                    player.func_110138_aP(), effects.length() == 0 ? " none" : effects,
                    bars.length() == 0 ? " none" : bars,
                    sounds.length() == 0 ? " none" : sounds);
        }
    }
}
