// Stand-in for the game's net.minecraft.client.audio.SoundHandler: records the sounds played.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

public class SoundHandler {
    private final List<ISound> played = new ArrayList<>();

    public void func_147682_a(ISound sound) {
        played.add(sound);
    }

    /** Host side: the sounds played so far. */
    public List<ISound> getPlayedSounds() {
        return played;
    }
}
