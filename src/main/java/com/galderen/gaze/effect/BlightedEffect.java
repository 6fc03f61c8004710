/*
 * Harmful status effect that lowers the bearer's healing multiplier while it is active.
 */
package com.galderen.gaze.effect;

import com.sammy.malum.registry.common.MalumAttributes;
import com.galderen.gaze.GazeMod;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class BlightedEffect extends MobEffect {

    public BlightedEffect() {
        super(MobEffectCategory.HARMFUL, 0xAA0000);
        // ADD_MULTIPLIED_TOTAL multiplies the final value by one plus the amount, so at amplifier
        // zero a healing multiplier of 1.0 becomes 0.9.
        this.addAttributeModifier(MalumAttributes.HEALING_MULTIPLIER, GazeMod.gazePath("blighted"), -0.10, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }
}
