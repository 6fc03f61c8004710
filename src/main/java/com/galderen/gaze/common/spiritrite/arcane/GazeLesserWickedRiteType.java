/*
 * Slows weak monsters near the totem in the natural effect and drains the hunger of nearby players
 * in the corrupted one. Both effects gather living entities or players through getNearbyEntities
 * and apply a change to each one on every run. Neither keeps any state of its own.
 */
package com.galderen.gaze.common.spiritrite.arcane;

import com.sammy.malum.common.block.curiosities.totem.TotemBaseBlockEntity;
import com.sammy.malum.core.systems.rite.TotemicRiteEffect;
import com.sammy.malum.core.systems.rite.TotemicRiteType;
import com.sammy.malum.registry.common.MalumSpiritTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;

public class GazeLesserWickedRiteType extends TotemicRiteType {
    public GazeLesserWickedRiteType() {
        super("gaze_lesser_wicked_rite",
                MalumSpiritTypes.ELDRITCH_SPIRIT,
                MalumSpiritTypes.EARTHEN_SPIRIT,
                MalumSpiritTypes.WICKED_SPIRIT);
    }

    @Override
    public TotemicRiteEffect getNaturalRiteEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.LIVING_ENTITY_EFFECT) {
            @Override
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {
                // The filter accepts every living entity, and the checks inside the loop pick out
                // the ones to slow.
                getNearbyEntities(totemBase, LivingEntity.class, e -> true)
                        .forEach(entity -> {
                            // Only mobs whose type is in the MONSTER category and whose health is
                            // below 10 are slowed. A zombie at 9 health qualifies; one at 10 does
                            // not.
                            if (entity instanceof Mob mob && (mob.getType().getCategory() == MobCategory.MONSTER && mob.getHealth() < 10)) {
                                // Slowness at amplifier 4 is level V, lasting 60 ticks, which is
                                // three seconds.
                                mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 60, 4));
                            }
                        });
            }
        };
    }

    @Override
    public TotemicRiteEffect getCorruptedEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.LIVING_ENTITY_EFFECT) {
            @Override
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {
                // Creative, spectator and invulnerable players are excluded. Each other player's
                // food data gets eat(-2, 0): a nutrition value of -2 with a saturation modifier of
                // 0.
                getNearbyEntities(totemBase, Player.class,
                                player -> !player.isCreative() && !player.isSpectator() && !player.getAbilities().invulnerable
                        ).forEach(player -> player.getFoodData().eat(-2, 0));
            }
        };
    }
}
