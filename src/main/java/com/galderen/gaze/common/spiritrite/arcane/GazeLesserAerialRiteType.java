/*
 * Pushes entities near the totem: the natural effect pulls them toward the rite's center, and the
 * corrupted effect throws them outward. Both effects take the center block from
 * getRiteEffectCenter and aim at the middle of that block. They add a fixed push of length 0.5 to
 * the current motion of every non-item entity, so the push doesn't grow or shrink with distance.
 * Both stop early when the totem has no active rite.
 */
package com.galderen.gaze.common.spiritrite.arcane;

import com.sammy.malum.common.block.curiosities.totem.TotemBaseBlockEntity;
import com.sammy.malum.core.systems.rite.TotemicRiteEffect;
import com.sammy.malum.core.systems.rite.TotemicRiteType;
import com.sammy.malum.registry.common.MalumSpiritTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.Vec3;

public class GazeLesserAerialRiteType extends TotemicRiteType {
    public GazeLesserAerialRiteType() {
        super("gaze_lesser_aerial_rite",
                MalumSpiritTypes.ELDRITCH_SPIRIT,
                MalumSpiritTypes.AERIAL_SPIRIT,
                MalumSpiritTypes.AERIAL_SPIRIT
        );
    }

    @Override
    public TotemicRiteEffect getNaturalRiteEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.LIVING_ENTITY_EFFECT) {
            @Override
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {
                if (totemBase.activeRite == null) return;

                Vec3 center = Vec3.atCenterOf(getRiteEffectCenter(totemBase));
                // Dropped items are excluded, so loose drops stay where they lie.
                getNearbyEntities(totemBase, Entity.class, e -> !(e instanceof ItemEntity))
                        .forEach(entity -> {
                            // For an entity 4 blocks east of the center this gives (-4, 0, 0).
                            // That is normalized to (-1, 0, 0), scaled to (-0.5, 0, 0) and added
                            // to whatever motion the entity already has.
                            Vec3 direction = center.subtract(entity.position()).normalize().scale(0.5); // strength
                            entity.setDeltaMovement(entity.getDeltaMovement().add(direction));
                            // Setting hurtMarked makes the server send the new velocity to
                            // clients; without it players would not feel the push.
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
                if (totemBase.activeRite == null) return;

                Vec3 center = Vec3.atCenterOf(getRiteEffectCenter(totemBase));
                getNearbyEntities(totemBase, Entity.class, e -> !(e instanceof ItemEntity))
                        .forEach(entity -> {
                            // This is the natural push with the subtraction reversed, so the same
                            // entity 4 blocks east gets (0.5, 0, 0), away from the center.
                            Vec3 direction = entity.position().subtract(center).normalize().scale(0.5); // Invert direction
                            entity.setDeltaMovement(entity.getDeltaMovement().add(direction));
                            entity.hurtMarked = true;
                        });
            }
        };
    }
}
