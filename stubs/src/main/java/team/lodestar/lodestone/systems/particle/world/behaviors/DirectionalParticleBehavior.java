// Stand-in for Lodestone's DirectionalParticleBehavior (outside code that cannot be had).
package team.lodestar.lodestone.systems.particle.world.behaviors;

import net.minecraft.world.phys.Vec3;

public record DirectionalParticleBehavior(Vec3 direction) {
    public static DirectionalParticleBehavior directional(Vec3 direction) {
        return new DirectionalParticleBehavior(direction);
    }
}
