// Stand-in for Malum's MalumDamageTypes (outside code that cannot be had).
package com.sammy.malum.registry.common;

import com.sammy.malum.MalumMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public class MalumDamageTypes {
    public static final ResourceKey<DamageType> TYRVING = key("tyrving");
    public static final ResourceKey<DamageType> SCYTHE_MELEE = key("scythe_melee");
    public static final ResourceKey<DamageType> VOID = key("void");

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, MalumMod.malumPath(name));
    }
}
