// Stand-in for the game's net.minecraft.init.Items, registering the items used here.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class Items {
    public static final Item field_151048_u = register("diamond_sword");
    public static final Item field_151117_aB = register("milk_bucket");

    private static Item register(String name) {
        Item item = new Item();
        Item.field_150901_e.putObject(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
