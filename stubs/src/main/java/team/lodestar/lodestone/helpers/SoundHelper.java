// Stand-in for Lodestone's SoundHelper (outside code that cannot be had): sounds are no-ops here.
package team.lodestar.lodestone.helpers;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

public class SoundHelper {
    public static void playSound(Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public static void playSound(Entity entity, SoundEvent sound, float volume, float pitch) {
    }
}
