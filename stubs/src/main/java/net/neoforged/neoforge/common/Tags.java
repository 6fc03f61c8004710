// Stand-in for NeoForge's Tags (host loader): the damage type tag named here, with its members.
package net.neoforged.neoforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public class Tags {
    public static class DamageTypes {
        public static final TagKey<DamageType> IS_PHYSICAL = TagKey.create(Registries.DAMAGE_TYPE,
                ResourceLocation.fromNamespaceAndPath("c", "is_physical"),
                net.minecraft.world.damagesource.DamageTypes.PLAYER_ATTACK, net.minecraft.world.damagesource.DamageTypes.MOB_ATTACK);
    }
}
