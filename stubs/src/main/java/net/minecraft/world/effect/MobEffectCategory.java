// Stand-in for Minecraft's MobEffectCategory (host engine).
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL, HARMFUL, NEUTRAL
}
