// Stand-in for the game's net.minecraft.entity.IEntityLivingData.
package net.minecraft.entity;

public interface IEntityLivingData {
}
