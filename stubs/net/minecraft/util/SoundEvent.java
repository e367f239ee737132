// Stand-in for the game's net.minecraft.util.SoundEvent.
package net.minecraft.util;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent> {
    private final ResourceLocation soundName;

    public SoundEvent(ResourceLocation soundName) {
        this.soundName = soundName;
    }

    /** Host side: the sound's location. */
    public ResourceLocation getSoundName() {
        return soundName;
    }
}
