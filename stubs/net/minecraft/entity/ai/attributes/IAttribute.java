// Stand-in for the game's net.minecraft.entity.ai.attributes.IAttribute.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    /** Host side: the value an entity starts with. */
    double getDefaultValue();
}
