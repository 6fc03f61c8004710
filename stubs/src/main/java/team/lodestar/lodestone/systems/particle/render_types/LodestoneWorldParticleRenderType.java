// Stand-in for Lodestone's LodestoneWorldParticleRenderType (outside code that cannot be had).
package team.lodestar.lodestone.systems.particle.render_types;

public enum LodestoneWorldParticleRenderType {
    ADDITIVE, LUMITRANSPARENT
}
