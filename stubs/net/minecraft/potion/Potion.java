// Stand-in for the game's net.minecraft.potion.Potion.
package net.minecraft.potion;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {
    private final Map<IAttribute, AttributeModifier> modifiers = new HashMap<>();
    private String name = "";

    /**
     * Both arguments are ignored here, while the game stores whether the effect is bad and its
     * colour.
     */
    public Potion(boolean isBadEffect, int liquidColor) {
    }

    public Potion func_76390_b(String name) {
        this.name = name;
        return this;
    }

    /** Host side: the translation key. */
    public String getName() {
        return name;
    }

    public Potion func_111184_a(IAttribute attribute, String uuid, double amount, int operation) {
        modifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), name, amount, operation));
        return this;
    }

    /** Host side: the attribute modifiers the effect registered. */
    public Map<IAttribute, AttributeModifier> getAttributeModifierMap() {
        return modifiers;
    }

    public boolean func_76397_a(int duration, int amplifier) {
        return false;
    }

    public void func_76394_a(EntityLivingBase entity, int amplifier) {
    }

    /**
     * This always returns true here, while in the game it returns false until a status icon index
     * is set.
     */
    public boolean func_76400_d() {
        return true;
    }

    /**
     * This is fixed at 0 here, while the game returns the set index, which starts at -1.
     */
    public int func_76392_e() {
        return 0;
    }

    public void renderInventoryEffect(int x, int y, PotionEffect effect, Minecraft mc) {
    }

    public void renderHUDEffect(int x, int y, PotionEffect effect, Minecraft mc, float alpha) {
    }
}
