/*
 * Defines a totemic rite made from two eldritch spirits plus one arcane and one aerial spirit. Its
 * natural effect sorts nearby dropped items. Spirit shards are first offered to each nearby spirit
 * jar in turn. Whatever is left, and any other item, then goes to a nearby chest. The item entity
 * is discarded once its stack is fully stored, or shrunk to the leftover otherwise. Chest and jar
 * positions are gathered once per run and shared by all item entities. The corrupted effect
 * instead drains food from nearby players who are neither invulnerable nor in creative mode.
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

public class GazeEldritchRiteType extends TotemicRiteType {
    public GazeEldritchRiteType() {
        super("gaze_eldritch_rite", new MalumSpiritType[]{MalumSpiritTypes.ELDRITCH_SPIRIT, MalumSpiritTypes.ELDRITCH_SPIRIT, MalumSpiritTypes.ARCANE_SPIRIT, MalumSpiritTypes.AERIAL_SPIRIT});
    }

    @Override
    public TotemicRiteEffect getNaturalRiteEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.LIVING_ENTITY_EFFECT) {
            @Override
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {
                // Both position lists are built up front, so every item entity in this run walks
                // the same positions without scanning the area again.
                List<BlockPos> chests = getNearbyBlocks(totemBase, ChestBlock.class).toList();
                List<BlockPos> spiritJarPositions = getNearbyBlocks(totemBase, SpiritJarBlock.class).toList();
                getNearbyEntities(totemBase, ItemEntity.class).forEach(itemEntity -> {
                    ItemStack stack = itemEntity.getItem();
                    boolean insertedIntoJar = false;
                    for (BlockPos jarPos : spiritJarPositions) {
                        BlockEntity be = level.getBlockEntity(jarPos);
                        // A position may hold a jar block with no matching block entity, and the
                        // instanceof check skips it.
                        if (be instanceof SpiritJarBlockEntity jar) {
                            // Check if the item is a spirit shard and the jar accepts it
                            if (stack.getItem() instanceof SpiritShardItem) {
                                // Try to insert the item into the jar
                                if (jar.getInventory(Direction.NORTH).isItemValid(1, stack)) {
                                    // With simulate set to false, insertItem really moves the
                                    // items. The returned stack is the part the jar could not
                                    // take.
                                    ItemStack remaining = jar.getInventory(Direction.NORTH).insertItem(1, stack, false);
                                    // If fully inserted, remove the item entity
                                    if (remaining.isEmpty()) {
                                        itemEntity.discard();
                                        return; // Exit early
                                    } else {
                                        // Update the item entity with the remaining stack
                                        itemEntity.setItem(remaining);
                                        // Carrying the leftover forward lets the next jar in the
                                        // list try to take the rest.
                                        stack = remaining;
                                    }
                                }
                            }
                        }
                    }
                    // If not inserted into a jar, try inserting into a chest
                    if (!insertedIntoJar) {
                        // Only the first position that resolves to a chest block entity is used.
                        // Both branches below return, so a partial fit leaves the leftover on the
                        // ground instead of trying further chests.
                        for (BlockPos chestPos : chests) {
                            BlockEntity blockEntity = level.getBlockEntity(chestPos);
                            if (blockEntity instanceof ChestBlockEntity chest) {
                                // A copy is passed because insertItemIntoChest may put the stack
                                // object straight into a slot or shrink it. The item entity's own
                                // stack stays as it was until setItem or discard runs.
                                ItemStack remaining = insertItemIntoChest(chest, stack.copy());
                                // Marks the chest as changed so its new contents get saved.
                                chest.setChanged();
                                // If fully inserted, remove the item entity
                                if (remaining.isEmpty()) {
                                    itemEntity.discard();
                                    return; // Exit early
                                } else {
                                    // Update the item entity with the remaining stack
                                    itemEntity.setItem(remaining);
                                    return; // Stop processing this item
                                }
                            }
                        }
                    }
                });
            }

            // Walks the slots in index order and returns whatever could not be stored. An empty
            // slot takes the whole remaining stack at once, while a slot holding the same item
            // takes as much as fits. For example, 20 items meeting a slot that holds 50 of 64 move
            // 14 and leave 6 for later slots.
            private ItemStack insertItemIntoChest(ChestBlockEntity chest, ItemStack stack) {
                for (int i = 0; i < chest.getContainerSize(); i++) {
                    ItemStack slotStack = chest.getItem(i);
                    if (slotStack.isEmpty()) {
                        // If the slot is empty, insert the entire stack
                        chest.setItem(i, stack);
                        return ItemStack.EMPTY;
                    } else if (ItemStack.isSameItemSameComponents(slotStack, stack)
                            && slotStack.getCount() < slotStack.getMaxStackSize()) {
                        // If the slot contains the same item and has space, merge the stacks
                        int transferable = Math.min(stack.getCount(), slotStack.getMaxStackSize() - slotStack.getCount());
                        slotStack.grow(transferable);
                        stack.shrink(transferable);

                        if (stack.isEmpty()) {
                            return ItemStack.EMPTY; // Fully merged
                        }
                    }
                }
                // If we couldn't fully insert, return the remaining stack
                return stack;
            }
        };
    }

    @Override
    public TotemicRiteEffect getCorruptedEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.LIVING_ENTITY_EFFECT) {
            @Override
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {
                getNearbyEntities(totemBase, Player.class, player -> true).forEach(playerEntity -> {
                    var foodData = playerEntity.getFoodData();
                    // Invulnerable and creative players are skipped. Their food data is read above
                    // but never changed.
                    if (playerEntity.getAbilities().invulnerable) return;
                    if (playerEntity.isCreative()) return;
                    // A negative nutrition value with zero saturation removes two food points from
                    // each remaining player every time the effect runs.
                    foodData.eat(-2, 0);
                });
            }
        };
    }
}
