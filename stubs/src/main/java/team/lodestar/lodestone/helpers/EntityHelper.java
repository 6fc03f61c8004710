// Stand-in for Lodestone's EntityHelper (outside code that cannot be had): lengthens or
// strengthens an active effect up to a cap, through the entity so its modifiers follow.
package team.lodestar.lodestone.helpers;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class EntityHelper {
    public static void extendEffect(MobEffectInstance instance, LivingEntity entity, int duration, int maxDuration) {
        int extended = Math.min(instance.getDuration() + duration, maxDuration);
        entity.addEffect(new MobEffectInstance(instance.getEffect(), extended, instance.getAmplifier(), instance.isAmbient(), instance.isVisible(), instance.showIcon()));
    }

    public static void amplifyEffect(MobEffectInstance instance, LivingEntity entity, int amplifier, int maxAmplifier) {
        int amplified = Math.min(instance.getAmplifier() + amplifier, maxAmplifier);
        entity.addEffect(new MobEffectInstance(instance.getEffect(), instance.getDuration(), amplified, instance.isAmbient(), instance.isVisible(), instance.showIcon()));
    }
}
