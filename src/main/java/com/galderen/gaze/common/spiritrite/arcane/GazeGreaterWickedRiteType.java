/*
 * Defines a totem rite with two outcomes that the base rite type chooses between: the natural
 * effect heals hurt monsters near the totem, and the corrupted effect harms players near it. Each
 * effect is an anonymous TotemicRiteEffect in the living-entity category. Its doRiteEffect gets
 * nearby entities through the inherited getNearbyEntities helper and acts on each one in turn. No
 * state is kept between calls, so every run works only from what the level holds at that moment.
 */
package com.galderen.gaze.common.spiritrite.arcane;

import com.sammy.malum.common.block.curiosities.totem.TotemBaseBlockEntity;
import com.sammy.malum.core.systems.rite.TotemicRiteEffect;
import com.sammy.malum.core.systems.rite.TotemicRiteType;
import com.sammy.malum.registry.common.MalumParticleEffectTypes;
import com.sammy.malum.registry.common.MalumSpiritTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;

public class GazeGreaterWickedRiteType extends TotemicRiteType {
    public GazeGreaterWickedRiteType() {
        // Passes the rite id and its spirit types to the base constructor; eldritch is listed
        // twice.
        super("gaze_greater_wicked_rite",
                MalumSpiritTypes.ELDRITCH_SPIRIT,
                MalumSpiritTypes.ELDRITCH_SPIRIT,
                MalumSpiritTypes.ARCANE_SPIRIT,
                MalumSpiritTypes.WICKED_SPIRIT
        );
    }

    @Override
    public TotemicRiteEffect getNaturalRiteEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.LIVING_ENTITY_EFFECT) {
            @Override
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {
                // Only Monster instances pass the filter, so animals, villagers and players near
                // the totem are never healed.
                getNearbyEntities(totemBase, LivingEntity.class, e -> e instanceof Monster)
                        .forEach(mob -> {
                            // Monsters at full health are skipped and get no particles. A zombie
                            // at 15 of 20 health is healed to 17.
                            if (mob.getHealth() < mob.getMaxHealth()) {
                                mob.heal(2);
                                MalumParticleEffectTypes.ENTITY_RITE_EFFECT.createEffect(mob)
                                        .color(MalumSpiritTypes.WICKED_SPIRIT)
                                        .spawn(level);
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
                // Creative and spectator players are filtered out before any damage is dealt.
                getNearbyEntities(totemBase, Player.class, p -> !p.isCreative() && !p.isSpectator())
                        .forEach(player -> {
                            // Each run deals 4 magic damage, which is two hearts.
                            player.hurt(level.damageSources().magic(), 4.0F);
                            // Wither at amplifier 1 is level II, lasting 100 ticks, which is five
                            // seconds.
                            player.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 1));
                            MalumParticleEffectTypes.ENTITY_RITE_EFFECT.createEffect(player)
                                    .color(MalumSpiritTypes.WICKED_SPIRIT, MalumSpiritTypes.ELDRITCH_SPIRIT)
                                    .spawn(level);
                        });
            }
        };
    }
}
