/*
 * Defines the greater infernal rite. The natural effect sets nearby living entities on fire. The
 * corrupted effect marks nearby piglin- and hoglin-type mobs with the entity tag
 * "gaze.prevent_zombify".
 */
package com.galderen.gaze.common.spiritrite.arcane;

import com.sammy.malum.common.block.curiosities.totem.TotemBaseBlockEntity;
import com.sammy.malum.core.systems.rite.TotemicRiteEffect;
import com.sammy.malum.core.systems.rite.TotemicRiteType;
import com.sammy.malum.core.systems.spirit.MalumSpiritType;
import com.sammy.malum.registry.common.MalumSpiritTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class GazeGreaterInfernalRiteType extends TotemicRiteType
{
    public GazeGreaterInfernalRiteType() {
        super("gaze_greater_infernal_rite", new MalumSpiritType[]{
                MalumSpiritTypes.ELDRITCH_SPIRIT,
                MalumSpiritTypes.ELDRITCH_SPIRIT,
                MalumSpiritTypes.SACRED_SPIRIT,
                MalumSpiritTypes.INFERNAL_SPIRIT
        });
    }

    @Override
    public TotemicRiteEffect getNaturalRiteEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.LIVING_ENTITY_EFFECT) {
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {
                // setRemainingFireTicks overwrites the current value instead of adding to it, so
                // each run resets burning to 60 ticks (3 seconds). Players are included, because
                // the filter is only the LivingEntity class.
                getNearbyEntities(totemBase, LivingEntity.class).forEach(entity -> {
                    entity.setRemainingFireTicks(60);
                });
            }
        };
    }

    @Override
    public TotemicRiteEffect getCorruptedEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.LIVING_ENTITY_EFFECT) {
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {
                // Matching is a substring test on the lowercased entity type's string form. Any
                // type whose name contains "hoglin" or "piglin" matches, for example a piglin
                // brute. Entity tags form a set, so reapplying the tag on later runs leaves just
                // one copy.
                getNearbyEntities(totemBase, Mob.class, entity -> entity.getType().toString().toLowerCase().contains("hoglin") || (entity.getType().toString().toLowerCase().contains("piglin")))
                .forEach(entity -> entity.addTag("gaze.prevent_zombify"));
            }
        };
    }
}
