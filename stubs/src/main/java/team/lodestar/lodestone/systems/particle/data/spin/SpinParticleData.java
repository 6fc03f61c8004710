// Stand-in for Lodestone's SpinParticleData (outside code that cannot be had): a no-op builder.
package team.lodestar.lodestone.systems.particle.data.spin;

import net.minecraft.util.RandomSource;

public class SpinParticleData {
    public static SpinParticleData createRandomDirection(RandomSource random, float start, float end) {
        return new SpinParticleData();
    }

    public SpinParticleData setSpinOffset(float offset) {
        return this;
    }

    public SpinParticleData build() {
        return this;
    }
}
