// Stand-in for Lodestone's ColorParticleData (outside code that cannot be had): a no-op builder.
package team.lodestar.lodestone.systems.particle.data.color;

public class ColorParticleData {
    public ColorParticleData build() {
        return this;
    }
}
