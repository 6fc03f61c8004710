/*
 * Defines the greater arcane rite, whose natural effect stores dropped items found near the totem.
 * It scans once for nearby spirit jar and chest positions. It then offers each item entity to the
 * jars (spirit shards only) and afterwards to the chests. An item entity is discarded once its
 * whole stack is stored; otherwise its stack is replaced with whatever did not fit. The corrupted
 * effect has an empty body.
 */
package com.galderen.gaze.common.spiritrite.arcane;

import com.sammy.malum.common.block.curiosities.totem.TotemBaseBlockEntity;
import com.sammy.malum.common.block.storage.jar.SpiritJarBlock;
import com.sammy.malum.common.block.storage.jar.SpiritJarBlockEntity;
import com.sammy.malum.common.item.spirit.SpiritShardItem;
import com.sammy.malum.core.systems.rite.TotemicRiteEffect;
import com.sammy.malum.core.systems.rite.TotemicRiteType;
import com.sammy.malum.core.systems.spirit.MalumSpiritType;
import com.sammy.malum.registry.common.MalumSpiritTypes;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

public class GazeGreaterArcaneRiteType extends TotemicRiteType
{
    public GazeGreaterArcaneRiteType() {
        super("gaze_greater_arcane_rite", new MalumSpiritType[]{
                MalumSpiritTypes.ELDRITCH_SPIRIT,
                MalumSpiritTypes.ELDRITCH_SPIRIT,
                MalumSpiritTypes.SACRED_SPIRIT,
                MalumSpiritTypes.ARCANE_SPIRIT,
                MalumSpiritTypes.ARCANE_SPIRIT
        });
    }

    @Override
    public TotemicRiteEffect getNaturalRiteEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.LIVING_ENTITY_EFFECT) {
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {
                // Nothing happens unless the totem base currently has an active rite.
                if (totemBase.activeRite == null) return;

                // Both position lists are collected once per run, so every item entity reuses the
                // same scan instead of searching the area again.
                List<BlockPos> chests = getNearbyBlocks(totemBase, ChestBlock.class).toList();
                List<BlockPos> spiritJarPositions = getNearbyBlocks(totemBase, SpiritJarBlock.class).toList();

                // ItemEntity is used without a filter, so every item type is considered. Only
                // spirit shards are eligible for jars, and all items can go to chests.
                getNearbyEntities(totemBase, ItemEntity.class).forEach(itemEntity -> {
                    ItemStack stack = itemEntity.getItem();

                    boolean insertedIntoJar = false;

                    for (BlockPos jarPos : spiritJarPositions) {
                        BlockEntity be = level.getBlockEntity(jarPos);
                        if (!(be instanceof SpiritJarBlockEntity jar)) continue;

                        if (stack.getItem() instanceof SpiritShardItem) {
                            // Slot 1 of the jar's north-side inventory is checked with isItemValid
                            // before insertion. insertItem with simulate set to false really
                            // inserts, and it returns the part that did not fit.
                            if (jar.getInventory(Direction.NORTH).isItemValid(1, stack)) {
                                ItemStack remaining = jar.getInventory(Direction.NORTH).insertItem(1, stack, false);
                                if (remaining.isEmpty()) {
                                    itemEntity.discard();
                                    // This return leaves only the lambda for this item entity, so
                                    // processing moves on to the next dropped item rather than
                                    // ending the whole effect.
                                    return;
                                } else {
                                    // On a partial fit the entity keeps the remainder, and the
                                    // loop offers that smaller stack to the next jar.
                                    itemEntity.setItem(remaining);
                                    stack = remaining;
                                }
                            }
                        }
                    }

                    if (!insertedIntoJar) {
                        // Chests are tried in scan order. Each one receives whatever is still left
                        // after the jars, or after the earlier chests.
                        for (BlockPos chestPos : chests) {
                            BlockEntity blockEntity = level.getBlockEntity(chestPos);
                            if (!(blockEntity instanceof ChestBlockEntity chest)) continue;
                            // A copy is handed to insertItemIntoChest, so that method changes the
                            // copy and not the entity's own stack. The entity is then updated from
                            // the returned remainder, and setChanged marks the chest so the change
                            // is saved.
                            ItemStack remaining = insertItemIntoChest(chest, stack.copy());
                            chest.setChanged();
                            if (remaining.isEmpty()) {
                                itemEntity.discard();
                                return;
                            } else {
                                itemEntity.setItem(remaining);
                                stack = remaining;
                            }
                        }
                    }
                });
            }

            // Walks the slots by index. The first empty slot takes the whole remaining stack at
            // once, and a matching slot that is not full absorbs as much as its free space allows.
            // For example, 40 items meeting a slot holding 50 of 64 moves min(40, 14) = 14 items,
            // leaving 26 for later slots. Returns EMPTY when everything was placed, otherwise the
            // leftover stack.
            private ItemStack insertItemIntoChest(ChestBlockEntity chest, ItemStack stack) {
                for (int i = 0; i < chest.getContainerSize(); i++) {
                    ItemStack slotStack = chest.getItem(i);
                    if (slotStack.isEmpty()) {
                        chest.setItem(i, stack);
                        return ItemStack.EMPTY;
                    }

                    // Merging requires the same item and the same data components, so items that
                    // differ only in their data are never combined.
                    if (ItemStack.isSameItemSameComponents(slotStack, stack) && slotStack.getCount() < slotStack.getMaxStackSize()) {
                        int transferable = Math.min(stack.getCount(), slotStack.getMaxStackSize() - slotStack.getCount());
                        slotStack.grow(transferable);
                        stack.shrink(transferable);
                        if (stack.isEmpty()) {
                            return ItemStack.EMPTY;
                        }
                    }
                }
                return stack;
            }
        };
    }

    @Override
    public TotemicRiteEffect getCorruptedEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.LIVING_ENTITY_EFFECT) {
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {

            }
        };
    }
}
