/*
 * Defines a totemic rite made from two arcane spirits and one eldritch spirit. Its effects move
 * every non-item entity that the rite finds near its effect center. The natural effect adds a
 * fixed-size velocity toward the center, and the corrupted effect adds the same amount away from
 * it. Each run adds onto the entity's existing motion rather than replacing it, so repeated runs
 * build up speed.
 */
package com.galderen.gaze.common.spiritrite.arcane;

import com.sammy.malum.common.block.curiosities.totem.TotemBaseBlockEntity;
import com.sammy.malum.core.systems.rite.TotemicRiteEffect;
import com.sammy.malum.core.systems.rite.TotemicRiteType;
import com.sammy.malum.core.systems.spirit.MalumSpiritType;
import com.sammy.malum.registry.common.MalumSpiritTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.Vec3;

public class GazeArcaneRiteType extends TotemicRiteType {

    public GazeArcaneRiteType() {
        super("gaze_arcane_rite", new MalumSpiritType[]{MalumSpiritTypes.ARCANE_SPIRIT, MalumSpiritTypes.ARCANE_SPIRIT, MalumSpiritTypes.ELDRITCH_SPIRIT});
    }

    @Override
    public TotemicRiteEffect getNaturalRiteEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.LIVING_ENTITY_EFFECT) {
            @Override
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {
                Vec3 center = Vec3.atCenterOf(getRiteEffectCenter(totemBase));
                // Item entities are filtered out, so dropped items stay where they lie. Every
                // other entity type, players included, gets pulled.
                getNearbyEntities(totemBase, Entity.class, entity -> !(entity instanceof ItemEntity)).forEach(entity -> {
                    // Subtracting the entity position from the center gives an inward vector.
                    // Normalizing and then scaling by 0.5 makes the pull equally strong at any
                    // distance: an entity 10 blocks east of the center gets (-0.5, 0, 0).
                    Vec3 direction =  (center.subtract(entity.position())).normalize().scale(0.5);
                    entity.setDeltaMovement(entity.getDeltaMovement().add(direction));
                    // Marks the velocity change to be sent to the client, so players see the pull.
                    entity.hurtMarked = true;
                });
            }
        };
    }

    @Override
    public TotemicRiteEffect getCorruptedEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.LIVING_ENTITY_EFFECT) {
            @Override
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {
                Vec3 center = Vec3.atCenterOf(getRiteEffectCenter(totemBase));
                getNearbyEntities(totemBase, Entity.class, entity -> !(entity instanceof ItemEntity)).forEach(entity -> {
                    // The subtraction is reversed here, so the vector points outward and the
                    // corrupted rite repels with the same fixed 0.5 strength.
                    Vec3 direction =  (entity.position().subtract(center)).normalize().scale(0.5);
                    entity.setDeltaMovement(entity.getDeltaMovement().add(direction));
                    entity.hurtMarked = true;

                });
            }
        };
    }
}
