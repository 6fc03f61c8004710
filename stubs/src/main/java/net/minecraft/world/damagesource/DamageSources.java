// Stand-in for Minecraft's DamageSources (host engine).
package net.minecraft.world.damagesource;

public class DamageSources {
    public DamageSource magic() {
        return new DamageSource(DamageTypes.MAGIC, null);
    }
}
