// Stand-in for Lodestone's RandomHelper (outside code that cannot be had).
package team.lodestar.lodestone.helpers;

import net.minecraft.util.RandomSource;

public class RandomHelper {
    public static float randomBetween(RandomSource random, float min, float max) {
        return min + random.nextFloat() * (max - min);
    }
}
