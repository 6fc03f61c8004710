/*
 * Beneficial status effect that adds no attribute modifiers or tick behaviour of its own.
 */
package com.galderen.gaze.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class JoyfulEffect extends MobEffect {

    public JoyfulEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x441B05);
    }
}
