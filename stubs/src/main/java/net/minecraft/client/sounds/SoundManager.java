// Stand-in for Minecraft's SoundManager (host engine): keeps what was played, plays nothing.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvent;

public class SoundManager {
    private final List<SoundEvent> played = new ArrayList<>();

    public void play(SoundEvent sound, float volume, float pitch) {
        played.add(sound);
    }

    public List<SoundEvent> getPlayed() {
        return played;
    }
}
