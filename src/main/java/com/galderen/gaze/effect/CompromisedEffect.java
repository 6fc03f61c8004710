/*
 * Harmful status effect that lowers the bearer's soul ward integrity attribute while it is active.
 */
package com.galderen.gaze.effect;

import com.sammy.malum.registry.common.MalumAttributes;
import com.galderen.gaze.GazeMod;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class CompromisedEffect extends MobEffect {

    public CompromisedEffect() {
        super(MobEffectCategory.HARMFUL, 0xAA0000);
        // ADD_MULTIPLIED_TOTAL multiplies the final value by one plus the amount, so at amplifier
        // zero an integrity of 1.0 becomes 0.95.
        addAttributeModifier(MalumAttributes.SOUL_WARD_INTEGRITY, GazeMod.gazePath("compromised"), -0.05, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }
}
