// Stand-in for the game's net.minecraft.client.audio.PositionedSound.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public abstract class PositionedSound implements ISound {
    protected float field_147662_b = 1.0F;
    protected float field_147663_c = 1.0F;
    protected float field_147660_d;
    protected float field_147661_e;
    protected float field_147658_f;
    protected boolean field_147659_g;
    protected ISound.AttenuationType field_147666_i = ISound.AttenuationType.LINEAR;
    private final ResourceLocation location;

    /**
     * The category is dropped here, while the game's PositionedSound keeps it.
     */
    protected PositionedSound(SoundEvent sound, SoundCategory category) {
        this.location = sound.getSoundName();
    }

    /** Host side: the sound's location. */
    public ResourceLocation getSoundLocation() {
        return location;
    }

    /** Host side: the volume. */
    public float getVolume() {
        return field_147662_b;
    }

    /** Host side: the pitch. */
    public float getPitch() {
        return field_147663_c;
    }

    /** Host side: x, y and z of the sound. */
    public float[] getPosition() {
        return new float[] {field_147660_d, field_147661_e, field_147658_f};
    }

    /** Host side: whether the sound repeats. */
    public boolean canRepeat() {
        return field_147659_g;
    }

    /** Host side: how the sound fades with distance. */
    public ISound.AttenuationType getAttenuationType() {
        return field_147666_i;
    }
}
