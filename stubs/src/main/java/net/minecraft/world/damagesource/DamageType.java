// Stand-in for Minecraft's DamageType (host engine).
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
