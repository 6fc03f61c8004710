/*
 * Defines the greater aqueous rite, whose two effects act only while it is raining in the level.
 * The natural effect gives nearby living entities GazeMod.DRENCHED, and the corrupted effect
 * strikes each of them with lightning. In both effects creative-mode players are filtered out,
 * while other players and all mobs are included.
 */
package com.galderen.gaze.common.spiritrite.arcane;

import com.sammy.malum.common.block.curiosities.totem.TotemBaseBlockEntity;
import com.sammy.malum.core.systems.rite.TotemicRiteEffect;
import com.sammy.malum.core.systems.rite.TotemicRiteType;
import com.sammy.malum.core.systems.spirit.MalumSpiritType;
import com.sammy.malum.registry.common.MalumSpiritTypes;
import com.galderen.gaze.GazeMod;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class GazeGreaterAqueousRiteType extends TotemicRiteType
{
    public GazeGreaterAqueousRiteType() {
        super("gaze_greater_aqueous_rite", new MalumSpiritType[]{
                MalumSpiritTypes.ELDRITCH_SPIRIT,
                MalumSpiritTypes.ELDRITCH_SPIRIT,
                MalumSpiritTypes.WICKED_SPIRIT,
                MalumSpiritTypes.AQUEOUS_SPIRIT
        });
    }

    @Override
    public TotemicRiteEffect getNaturalRiteEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.LIVING_ENTITY_EFFECT) {
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {
                // Without rain the effect does nothing. Otherwise DRENCHED is applied for 200
                // ticks (10 seconds) at amplifier 0, the first level. Because every run reapplies
                // it, the effect stays on while an entity remains in range.
                if (level.isRaining())
                    getNearbyEntities(totemBase, LivingEntity.class, e -> !(e instanceof Player player && player.isCreative()))
                            .forEach(entity -> entity.addEffect(new MobEffectInstance(GazeMod.DRENCHED, 200, 0)));
            }
        };
    }

    @Override
    public TotemicRiteEffect getCorruptedEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.LIVING_ENTITY_EFFECT) {
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {
                // This uses the same rain gate and creative-player exclusion as the natural
                // effect. Each remaining entity gets its own bolt, so five entities in range mean
                // five bolts per run.
                if (level.isRaining())
                    getNearbyEntities(totemBase, LivingEntity.class, e -> !(e instanceof Player p && p.isCreative()))
                            .forEach(entity -> {
                                // Constructing the bolt directly and then setting its position
                                // places it at the entity's exact coordinates rather than a
                                // block-aligned spot.
                                LightningBolt bolt = new LightningBolt(EntityType.LIGHTNING_BOLT, level);
                                bolt.setPos(entity.getX(), entity.getY(), entity.getZ());
                                // If this is set to true the bolt becomes a cosmetic flash that
                                // does no damage; false keeps normal lightning behaviour.
                                bolt.setVisualOnly(false);
                                level.addFreshEntity(bolt);
                            });
            }
        };
    }
}
