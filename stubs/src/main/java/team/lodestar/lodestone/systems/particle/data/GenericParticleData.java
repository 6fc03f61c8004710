// Stand-in for Lodestone's GenericParticleData (outside code that cannot be had): particles are
// no-ops here, so its builder calls return it unchanged.
package team.lodestar.lodestone.systems.particle.data;

import team.lodestar.lodestone.systems.easing.Easing;

public class GenericParticleData {
    public static GenericParticleData create(float start, float end) {
        return new GenericParticleData();
    }

    public GenericParticleData setEasing(Easing... easings) {
        return this;
    }

    public GenericParticleData build() {
        return this;
    }
}
