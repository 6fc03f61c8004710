// Stand-in for Malum's networked particle colour data (outside code that cannot be had).
package com.sammy.malum.visual_effects.networked;

import com.sammy.malum.core.systems.spirit.MalumSpiritType;

public record MalumNetworkedParticleEffectColorData(MalumSpiritType spiritType) {
}
