// Stand-in for the game's net.minecraft.entity.ai.attributes.IAttributeInstance (base value only).
package net.minecraft.entity.ai.attributes;

/**
 * This holds a base value only and applies no modifiers, unlike the game's attribute instances.
 */
public class IAttributeInstance {
    private double baseValue;

    public IAttributeInstance(IAttribute attribute) {
        this.baseValue = attribute.getDefaultValue();
    }

    public void func_111128_a(double value) {
        this.baseValue = value;
    }

    public double func_111125_b() {
        return baseValue;
    }
}
