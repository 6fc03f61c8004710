/*
 * Defines the greater earthen rite. The natural effect plants seed items lying near the totem onto
 * air above nearby farmland. The corrupted effect places any dropped block item where it lies, but
 * only onto the same block type that sits under the totem base. Both effects consume one item per
 * block placed and discard an item entity once its stack is empty.
 */
package com.galderen.gaze.common.spiritrite.arcane;

import com.sammy.malum.common.block.curiosities.totem.TotemBaseBlockEntity;
import com.sammy.malum.core.systems.rite.TotemicRiteEffect;
import com.sammy.malum.core.systems.rite.TotemicRiteType;
import com.sammy.malum.core.systems.spirit.MalumSpiritType;
import com.sammy.malum.registry.common.MalumSpiritTypes;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;

public class GazeGreaterEarthenRiteType extends TotemicRiteType
{
    public GazeGreaterEarthenRiteType() {
        super("gaze_greater_earthen_rite", new MalumSpiritType[]{
                MalumSpiritTypes.ELDRITCH_SPIRIT,
                MalumSpiritTypes.ELDRITCH_SPIRIT,
                MalumSpiritTypes.EARTHEN_SPIRIT,
                MalumSpiritTypes.EARTHEN_SPIRIT
        });
    }

    @Override
    public TotemicRiteEffect getNaturalRiteEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.RADIAL_BLOCK_EFFECT) {
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {
                // Only item entities whose stack is in the villager-plantable seeds tag are
                // considered.
                List<ItemEntity> items = getNearbyEntities(totemBase, ItemEntity.class, itemEntity -> itemEntity.getItem().is(ItemTags.VILLAGER_PLANTABLE_SEEDS)).toList();
                List<BlockPos> farmlandBlocks = getNearbyBlocks(totemBase, FarmBlock.class).toList();

                int count = 0;
                for (ItemEntity itemEntity : items) {
                    // The count is checked before it is incremented, so at most 11 item entities
                    // (counts 0 through 10) are examined per run.
                    if (count > 10) break;
                    count++;
                    ItemStack stack = itemEntity.getItem();

                    // A seed item is used only if it places a CropBlock, so a tagged item that is
                    // not a crop block item is skipped.
                    if (!(stack.getItem() instanceof BlockItem blockItem)) continue;
                    if (!(blockItem.getBlock() instanceof CropBlock crop)) continue;

                    for (BlockPos farmlandPos : farmlandBlocks) {
                        BlockPos above = farmlandPos.above();
                        BlockState aboveState = level.getBlockState(above);
                        // The crop's default state, its starting growth stage, goes into the first
                        // farmland position in scan order whose block above is air.
                        if (aboveState.isAir()) {
                            level.setBlockAndUpdate(above, crop.defaultBlockState());
                            stack.shrink(1);
                            if (stack.isEmpty()) {
                                itemEntity.discard();
                            }
                            // This return ends the whole doRiteEffect, so at most one crop is
                            // planted per run even when several seeds and free farmland spots
                            // exist.
                            return;
                        }
                    }
                }
            }
        };
    }

    @Override
    public TotemicRiteEffect getCorruptedEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.RADIAL_BLOCK_EFFECT) {
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {
                if (totemBase.activeRite == null)
                    return;

                // The block directly beneath the totem base sets the reference type. Only the
                // Block is compared later, so block state properties are ignored.
                BlockPos baseBelow = totemBase.getBlockPos().below();
                BlockState baseBlock = level.getBlockState(baseBelow);

                List<ItemEntity> items = getNearbyEntities(totemBase, ItemEntity.class).toList();

                for (ItemEntity itemEntity : items) {
                    ItemStack stack = itemEntity.getItem();

                    if (!(stack.getItem() instanceof BlockItem blockItem))
                        continue;

                    // blockPosition is the block the item entity occupies, and placement happens
                    // there only if that space is air and the block below matches the reference.
                    // For example, with stone under the totem, a block item lying on stone is
                    // placed in place.
                    BlockPos placePos = itemEntity.blockPosition();
                    BlockPos below = placePos.below();

                    if (level.getBlockState(below).is(baseBlock.getBlock()) && level.getBlockState(placePos).isAir()) {
                        // Unlike the natural effect there is no early return, so every qualifying
                        // item entity can place one block in the same run.
                        level.setBlockAndUpdate(placePos, blockItem.getBlock().defaultBlockState());
                        stack.shrink(1);
                        if (stack.isEmpty()) itemEntity.discard();
                    }
                }
            }
        };
    }
}
