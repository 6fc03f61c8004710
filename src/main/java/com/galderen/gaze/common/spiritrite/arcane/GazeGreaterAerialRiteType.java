/*
 * Defines the greater aerial totemic rite: the natural effect boosts gliding players along the
 * direction they face, and the corrupted effect lifts falling block entities. Each effect is an
 * anonymous TotemicRiteEffect whose doRiteEffect receives the totem base and the server level, and
 * acts on entities found through getNearbyEntities for that base.
 */
package com.galderen.gaze.common.spiritrite.arcane;

import com.sammy.malum.common.block.curiosities.totem.TotemBaseBlockEntity;
import com.sammy.malum.core.systems.rite.TotemicRiteEffect;
import com.sammy.malum.core.systems.rite.TotemicRiteType;
import com.sammy.malum.core.systems.spirit.MalumSpiritType;
import com.sammy.malum.registry.common.MalumSpiritTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class GazeGreaterAerialRiteType extends TotemicRiteType
{
    public GazeGreaterAerialRiteType() {
        super("gaze_greater_aerial_rite", new MalumSpiritType[]{
                MalumSpiritTypes.ELDRITCH_SPIRIT,
                MalumSpiritTypes.ELDRITCH_SPIRIT,
                MalumSpiritTypes.EARTHEN_SPIRIT,
                MalumSpiritTypes.AERIAL_SPIRIT
        });
    }

    @Override
    public TotemicRiteEffect getNaturalRiteEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.LIVING_ENTITY_EFFECT) {
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {
                // The isFallFlying filter keeps only players that are currently gliding, so
                // players walking or standing near the totem are not pushed.
                getNearbyEntities(totemBase, Player.class, LivingEntity::isFallFlying)
                        .forEach(player -> {
                            // The look angle is a unit vector, so each run adds 3 blocks per tick
                            // of speed in the facing direction on top of the current velocity. For
                            // example, looking straight up adds (0, 3, 0).
                            Vec3 motion = player.getLookAngle().scale(3.0);
                            player.setDeltaMovement(player.getDeltaMovement().add(motion));
                            // Player movement is driven by the client, so hurtMarked is needed to
                            // make the server send the changed velocity to that client; without it
                            // the boost would not reach the player.
                            player.hurtMarked = true;
                        });
            }
        };
    }

    @Override
    public TotemicRiteEffect getCorruptedEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.LIVING_ENTITY_EFFECT) {
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {
                // The filter accepts every falling block entity that the helper returns.
                getNearbyEntities(totemBase, FallingBlockEntity.class, block -> true)
                        .forEach(block -> {
                            // Each run adds 1.0 to the upward velocity, so repeated runs stack.
                            // hasImpulse flags the velocity change so it is sent to clients.
                            block.setDeltaMovement(block.getDeltaMovement().add(0, 1.0, 0));
                            block.hasImpulse = true;
                        });
            }
        };
    }
}
