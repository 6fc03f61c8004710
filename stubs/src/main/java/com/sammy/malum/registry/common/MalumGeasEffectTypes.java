// Stand-in for Malum's MalumGeasEffectTypes (outside code that cannot be had): the geas type registry key.
package com.sammy.malum.registry.common;

import com.sammy.malum.MalumMod;
import com.sammy.malum.core.systems.geas.GeasEffectType;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class MalumGeasEffectTypes {
    public static final ResourceKey<Registry<GeasEffectType>> GEAS_TYPES_KEY = ResourceKey.createRegistryKey(MalumMod.malumPath("geas_type"));
}
