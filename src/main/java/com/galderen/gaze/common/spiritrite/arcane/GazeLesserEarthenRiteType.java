/*
 * Harvests ripe crops around the totem in the natural effect and grants Luck to nearby players in
 * the corrupted one. The natural effect takes the bonemealable block positions near the totem and
 * rolls a 6% chance for each. It breaks crops that are at max age, so their drops fall. The
 * corrupted effect adds a Luck effect to each eligible player on every run.
 */
package com.galderen.gaze.common.spiritrite.arcane;

import com.sammy.malum.common.block.curiosities.totem.TotemBaseBlockEntity;
import com.sammy.malum.core.systems.rite.TotemicRiteEffect;
import com.sammy.malum.core.systems.rite.TotemicRiteType;
import com.sammy.malum.registry.common.MalumSpiritTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

public class GazeLesserEarthenRiteType extends TotemicRiteType {
    public GazeLesserEarthenRiteType() {
        super("gaze_lesser_earthen_rite",
                MalumSpiritTypes.ELDRITCH_SPIRIT,
                MalumSpiritTypes.AERIAL_SPIRIT,
                MalumSpiritTypes.EARTHEN_SPIRIT
        );
    }

    @Override
    public TotemicRiteEffect getNaturalRiteEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.RADIAL_BLOCK_EFFECT) {
            @Override
            public void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {
                var positions = getNearbyBlocks(totemBase, BonemealableBlock.class);
                positions.forEach(p -> {
                    // A position is kept only when the roll is at most 0.06, so about 6 of every
                    // 100 ripe crops are harvested per run and a field empties gradually rather
                    // than all at once.
                    if (level.random.nextFloat() > 0.06f) return;

                    BlockState bState = level.getBlockState(p);
                    Block block = bState.getBlock();
                    // Bonemealable blocks that are not a CropBlock, such as saplings or grass, can
                    // pass the roll but are left alone.
                    if (block instanceof CropBlock crop) {
                        // Unripe crops are skipped, so the rite never breaks a crop before it
                        // finishes growing.
                        if (!crop.isMaxAge(bState)) return;

                        // Harvest
                        level.destroyBlock(p, true);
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
                // Returns early when no rite is active.
                if (totemBase.activeRite == null) return;

                // Creative, spectator and invulnerable players are excluded. Every other player
                // gets Luck I (amplifier 0) for 600 ticks, which is thirty seconds.
                getNearbyEntities(totemBase, Player.class,
                            p -> !p.isCreative() && !p.isSpectator() && !p.getAbilities().invulnerable)
                        .forEach(player -> {
                            // Apply luck effect
                            player.addEffect(new MobEffectInstance(MobEffects.LUCK, 600, 0));
                        });
            }
        };
    }
}
