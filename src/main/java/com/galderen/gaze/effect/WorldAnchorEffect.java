/*
 * Harmful status effect that makes the bearer's gravity stronger while it is active.
 */
package com.galderen.gaze.effect;

import com.galderen.gaze.GazeMod;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class WorldAnchorEffect extends MobEffect {

    public WorldAnchorEffect() {
        super(MobEffectCategory.HARMFUL, 0x441B05);
        // ADD_MULTIPLIED_TOTAL multiplies gravity by 1.1 at amplifier zero, so a gravity of 0.08
        // becomes 0.088 and the bearer falls faster.
        this.addAttributeModifier(Attributes.GRAVITY, GazeMod.gazePath("world_anchor"), 0.1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }


}
