// Stand-in for Lodestone's LodestoneDamageTypeTags (outside code that cannot be had): melee hits
// can trigger magic.
package team.lodestar.lodestone.registry.common.tag;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public class LodestoneDamageTypeTags {
    public static final TagKey<DamageType> CAN_TRIGGER_MAGIC = TagKey.create(Registries.DAMAGE_TYPE,
            ResourceLocation.fromNamespaceAndPath("lodestone", "can_trigger_magic"), DamageTypes.PLAYER_ATTACK, DamageTypes.MOB_ATTACK);
}
