// Stand-in for the game's net.minecraft.entity.monster.IMob.
package net.minecraft.entity.monster;

public interface IMob {
}
