// Stand-in for the game's net.minecraft.client.audio.ISound.
package net.minecraft.client.audio;

public interface ISound {
    enum AttenuationType {
        NONE, LINEAR
    }
}
