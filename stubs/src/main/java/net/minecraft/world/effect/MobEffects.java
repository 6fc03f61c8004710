// Stand-in for Minecraft's MobEffects (host engine): the vanilla effects named here, without their behaviour.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = effect(MobEffectCategory.HARMFUL);
    public static final Holder<MobEffect> FIRE_RESISTANCE = effect(MobEffectCategory.BENEFICIAL);
    public static final Holder<MobEffect> WITHER = effect(MobEffectCategory.HARMFUL);
    public static final Holder<MobEffect> GLOWING = effect(MobEffectCategory.NEUTRAL);
    public static final Holder<MobEffect> LUCK = effect(MobEffectCategory.BENEFICIAL);

    /**
     * No colour, modifiers or tick action: slowness here changes no speed and wither deals no
     * damage.
     */
    private static Holder<MobEffect> effect(MobEffectCategory category) {
        return Holder.direct(new MobEffect(category, 0));
    }
}
