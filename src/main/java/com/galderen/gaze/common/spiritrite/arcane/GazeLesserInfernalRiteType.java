/*
 * Changes stone around the totem into netherrack in the natural effect, and netherrack into lava
 * in the corrupted effect. Both effects take positions from getNearbyBlocks and reread the block
 * state at each position. Each replaces only the exact block it targets with the default state of
 * the new block. Running the natural effect and then the corrupted one on the same area turns
 * stone into lava over two runs.
 */
package com.galderen.gaze.common.spiritrite.arcane;

import com.sammy.malum.common.block.curiosities.totem.TotemBaseBlockEntity;
import com.sammy.malum.core.systems.rite.TotemicRiteEffect;
import com.sammy.malum.core.systems.rite.TotemicRiteType;
import com.sammy.malum.registry.common.MalumSpiritTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class GazeLesserInfernalRiteType extends TotemicRiteType {
    public GazeLesserInfernalRiteType() {
        super("gaze_lesser_infernal_rite",
                MalumSpiritTypes.ELDRITCH_SPIRIT,
                MalumSpiritTypes.EARTHEN_SPIRIT,
                MalumSpiritTypes.INFERNAL_SPIRIT
        );
    }

    @Override
    public TotemicRiteEffect getNaturalRiteEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.RADIAL_BLOCK_EFFECT) {
            @Override
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {
                // The class passed to getNearbyBlocks comes from the stone block instance; the
                // state check below is what limits the change to stone itself.
                getNearbyBlocks(totemBase, Blocks.STONE.getClass()).forEach(pos -> {
                    BlockState state = level.getBlockState(pos);
                    // Stone variants such as granite and all other blocks fail
                    // state.is(Blocks.STONE) and stay unchanged.
                    if (state.is(Blocks.STONE)) {
                        // Convert stone to netherrack
                        level.setBlockAndUpdate(pos, Blocks.NETHERRACK.defaultBlockState());
                    }
                });
            }
        };
    }

    @Override
    public TotemicRiteEffect getCorruptedEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.RADIAL_BLOCK_EFFECT) {
            @Override
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {
                // As in the natural effect, the netherrack check below decides which blocks are
                // replaced.
                getNearbyBlocks(totemBase, Blocks.NETHERRACK.getClass()).forEach(pos -> {
                    BlockState state = level.getBlockState(pos);
                    // setBlockAndUpdate places lava in its default state and notifies neighbours
                    // of the change.
                    if (state.is(Blocks.NETHERRACK)) {
                        // Convert netherrack to lava
                        level.setBlockAndUpdate(pos, Blocks.LAVA.defaultBlockState());
                    }
                });
            }
        };
    }
}
