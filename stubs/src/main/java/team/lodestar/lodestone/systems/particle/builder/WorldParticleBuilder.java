// Stand-in for Lodestone's WorldParticleBuilder (outside code that cannot be had): particles are
// no-ops here, so every call returns the builder.
package team.lodestar.lodestone.systems.particle.builder;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import team.lodestar.lodestone.systems.particle.data.GenericParticleData;
import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;
import team.lodestar.lodestone.systems.particle.data.spin.SpinParticleData;
import team.lodestar.lodestone.systems.particle.render_types.LodestoneWorldParticleRenderType;
import team.lodestar.lodestone.systems.particle.world.behaviors.DirectionalParticleBehavior;

public class WorldParticleBuilder {
    /**
     * The particle type and every setting below are dropped here, where Lodestone's builder keeps
     * them for the spawned particle.
     */
    public static WorldParticleBuilder create(Object particleType) {
        return new WorldParticleBuilder();
    }

    public WorldParticleBuilder setBehavior(DirectionalParticleBehavior behavior) {
        return this;
    }

    public WorldParticleBuilder setSpinData(SpinParticleData data) {
        return this;
    }

    public WorldParticleBuilder setTransparencyData(GenericParticleData data) {
        return this;
    }

    public WorldParticleBuilder setScaleData(GenericParticleData data) {
        return this;
    }

    public WorldParticleBuilder setColorData(ColorParticleData data) {
        return this;
    }

    public WorldParticleBuilder setMotion(Vec3 motion) {
        return this;
    }

    public WorldParticleBuilder setRenderTarget(Object target) {
        return this;
    }

    public WorldParticleBuilder setRenderType(LodestoneWorldParticleRenderType renderType) {
        return this;
    }

    public WorldParticleBuilder enableForcedSpawn() {
        return this;
    }

    public WorldParticleBuilder enableNoClip() {
        return this;
    }

    public WorldParticleBuilder setLifeDelay(int ticks) {
        return this;
    }

    public WorldParticleBuilder setLifetime(int ticks) {
        return this;
    }

    /**
     * Spawns nothing here, where Lodestone adds the particle to the level.
     */
    public WorldParticleBuilder spawn(Level level, double x, double y, double z) {
        return this;
    }
}
