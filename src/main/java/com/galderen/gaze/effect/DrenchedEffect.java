/*
 * Harmful status effect that cuts movement and attack speed and puts out fire on the bearer when
 * its tick logic runs.
 */
package com.galderen.gaze.effect;

import com.galderen.gaze.GazeMod;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class DrenchedEffect extends MobEffect {

    public DrenchedEffect() {
        super(MobEffectCategory.HARMFUL, 0x441B05);
        // Each modifier has its own id so that both can sit on the entity at once. At amplifier
        // zero a total multiplier of 0.7 takes a movement speed of 0.1 to 0.07.
        this.addAttributeModifier(Attributes.MOVEMENT_SPEED, GazeMod.gazePath("drenched_speed"), -0.3, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        this.addAttributeModifier(Attributes.ATTACK_SPEED, GazeMod.gazePath("drenched_attack"), -0.3, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int pAmplifier) {
        // The fire is cleared only when the entity is burning.
        if(livingEntity.isOnFire()){
            livingEntity.clearFire();
        }
        // Returning true keeps the effect on the entity, while false would remove it.
        return true;
    }
}
