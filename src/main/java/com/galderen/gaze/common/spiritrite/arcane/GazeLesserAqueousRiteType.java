/*
 * Toggles and quenches: the natural effect flips the weather once and then idles the totem, while
 * the corrupted effect puts out fires and lit campfires around it. The natural effect is a
 * one-time effect that writes the level's weather parameters directly and ends by setting the
 * totem state to IDLE. The corrupted effect walks the positions returned by getNearbyBlocks and
 * rereads each block state from the level. It changes only blocks that canAffectBlock allows.
 */
package com.galderen.gaze.common.spiritrite.arcane;

import com.sammy.malum.common.block.curiosities.totem.TotemBaseBlockEntity;
import com.sammy.malum.core.systems.rite.TotemicRiteEffect;
import com.sammy.malum.core.systems.rite.TotemicRiteType;
import com.sammy.malum.registry.common.MalumSpiritTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;

public class GazeLesserAqueousRiteType extends TotemicRiteType {
    public GazeLesserAqueousRiteType() {
        super("gaze_lesser_aqueous_rite",
                MalumSpiritTypes.ELDRITCH_SPIRIT,
                MalumSpiritTypes.AERIAL_SPIRIT,
                MalumSpiritTypes.AQUEOUS_SPIRIT);
    }

    @Override
    public TotemicRiteEffect getNaturalRiteEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.ONE_TIME_EFFECT) {
            @Override
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {

                // Either rain or thunder counts as wet weather, so a thunderstorm is cleared in
                // one call rather than turned back into plain rain.
                if (level.isRaining() || level.isThundering()) {
                    // Clears rain and thunder at once, with zero clear time and zero rain time.
                    level.setWeatherParameters(0, 0, false, false);
                } else {
                    // Rain without thunder for 6000 ticks, five minutes. The clear time stays zero,
                    // since any clear time left would stop the rain at once.
                    level.setWeatherParameters(0, 6000, true, false);
                }
                // Returns the totem to its IDLE state right after the weather is set, which makes
                // this a single toggle per activation.
                totemBase.setState(TotemBaseBlockEntity.TotemRiteState.IDLE);
            }
        };
    }

    @Override
    public TotemicRiteEffect getCorruptedEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.RADIAL_BLOCK_EFFECT) {
            @Override
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {

                var positions = getNearbyBlocks(totemBase, Object.class);
                positions.forEach(pos -> {
                    BlockState state = level.getBlockState(pos);
                    // Blocks that canAffectBlock rejects are left as they are.
                    if (!canAffectBlock(totemBase, state, pos)) return;

                    if (state.is(Blocks.FIRE)) {
                        // Fire is removed outright; the false flag is removeBlock's isMoving
                        // argument.
                        level.removeBlock(pos, false);
                    }
                    // Only lit campfires are changed, and they stay in place unlit rather than
                    // being removed.
                    if (state.getBlock() instanceof CampfireBlock && state.getValue(CampfireBlock.LIT)) {
                        // UPDATE_ALL updates neighbours and sends the change to clients.
                        level.setBlock(pos, state.setValue(CampfireBlock.LIT, false), Block.UPDATE_ALL);
                    }
                });
            }
        };
    }
}
