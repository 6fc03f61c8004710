// Stand-in for Malum's MalumParticleEffectTypes (outside code that cannot be had).
package com.sammy.malum.registry.common;

import com.sammy.malum.visual_effects.networked.ParticleEffectType;

public class MalumParticleEffectTypes {
    public static final ParticleEffectType SUNDERING_ANCHOR_SWEEP = new ParticleEffectType();
    public static final ParticleEffectType TYRVING_SLASH = new ParticleEffectType();
    public static final ParticleEffectType ENTITY_RITE_EFFECT = new ParticleEffectType();
}
