// Stand-in for the game's net.minecraft.entity.ai.attributes.AttributeModifier.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    public final double amount;
    public final int operation;

    /**
     * The id and name are dropped here, while the game keeps both.
     */
    public AttributeModifier(UUID id, String name, double amount, int operation) {
        this.amount = amount;
        this.operation = operation;
    }
}
