/*
 * Defines the greater sacred rite. The natural effect tallies dropped items near the totem. Each
 * run it crafts at most one glistering melon slice from 8 melon slices or one golden carrot from 8
 * carrots, and it converts every malignant lead one-for-one into cthonic gold. The corrupted
 * effect gives nearby players the JOYFUL effect and lets cakes in the rite area regain bites at
 * random.
 */
package com.galderen.gaze.common.spiritrite.arcane;

import com.sammy.malum.common.block.curiosities.totem.TotemBaseBlockEntity;
import com.sammy.malum.core.systems.rite.TotemicRiteEffect;
import com.sammy.malum.core.systems.rite.TotemicRiteType;
import com.sammy.malum.core.systems.spirit.MalumSpiritType;
import com.sammy.malum.registry.common.MalumSpiritTypes;
import com.sammy.malum.registry.common.item.MalumItems;
import com.galderen.gaze.GazeMod;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.state.BlockState;

public class GazeGreaterSacredRiteType extends TotemicRiteType
{
    public GazeGreaterSacredRiteType() {
        super("gaze_greater_sacred_rite", new MalumSpiritType[]{
                MalumSpiritTypes.ELDRITCH_SPIRIT,
                MalumSpiritTypes.ELDRITCH_SPIRIT,
                MalumSpiritTypes.SACRED_SPIRIT,
                MalumSpiritTypes.SACRED_SPIRIT
        });
    }

    @Override
    public TotemicRiteEffect getNaturalRiteEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.RADIAL_BLOCK_EFFECT) {
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {
                if (totemBase.activeRite == null) return;

                // These are the centre coordinates of the totem base block. Output items are
                // spawned one block above it, at y + 1.
                double x = totemBase.getBlockPos().getX() + 0.5;
                double y = totemBase.getBlockPos().getY() + 0.5;
                double z = totemBase.getBlockPos().getZ() + 0.5;

                List<ItemEntity> items = getNearbyEntities(totemBase, ItemEntity.class).toList();

                // The first pass only counts items across all nearby item entities, so the 8-item
                // threshold can be met by several small stacks, for example 5 + 3 melon slices.
                int melonCount = 0;
                int carrotCount = 0;
                int malignantLeadCount = 0;
                for (ItemEntity itemEntity : items) {
                    ItemStack stack = itemEntity.getItem();
                    if (stack.getItem() == Items.MELON_SLICE) {
                        melonCount += stack.getCount();
                    } else if (stack.getItem() == Items.CARROT) {
                        carrotCount += stack.getCount();
                    } else if (stack.getItem().equals(MalumItems.MALIGNANT_LEAD.get())) {
                        malignantLeadCount += stack.getCount();
                    }
                }

                // When both counts reach 8, melon wins. Only one recipe runs per run, and it
                // produces exactly one result item.
                if (melonCount >= 8 || carrotCount >= 8) {
                    Item targetItem = melonCount >= 8 ? Items.MELON_SLICE : Items.CARROT;
                    Item resultItem = melonCount >= 8 ? Items.GLISTERING_MELON_SLICE : Items.GOLDEN_CARROT;

                    // The second pass removes exactly 8 of the target item in list order. With
                    // stacks of 5 and 3, the first shrinks by 5 and is discarded, then the second
                    // shrinks by 3 and is discarded.
                    int toConsume = 8;
                    for (ItemEntity itemEntity : items) {
                        ItemStack stack = itemEntity.getItem();
                        if (stack.getItem() == targetItem && toConsume > 0) {
                            int consumeAmount = Math.min(toConsume, stack.getCount());
                            stack.shrink(consumeAmount);
                            toConsume -= consumeAmount;

                            if (stack.isEmpty()) {
                                itemEntity.discard();
                            }
                        }
                    }

                    level.addFreshEntity(new ItemEntity(level, x, y + 1, z, new ItemStack(resultItem)));
                }

                if (malignantLeadCount > 0) {
                    // toConvert starts at the full tally, so every malignant lead in range is
                    // converted.
                    int toConvert = malignantLeadCount;
                    for (ItemEntity itemEntity : items) {
                        ItemStack stack = itemEntity.getItem();
                        if (stack.getItem().equals(MalumItems.MALIGNANT_LEAD.get()) && toConvert > 0) {
                            int convertAmount = Math.min(toConvert, stack.getCount());
                            stack.shrink(convertAmount);
                            toConvert -= convertAmount;

                            if (stack.isEmpty()) {
                                itemEntity.discard();
                            }

                            // Each consumed stack spawns its own cthonic gold entity with the same
                            // count. For example, stacks of 3 and 2 produce two drops of 3 and 2.
                            level.addFreshEntity(new ItemEntity(level, x, y + 1, z, new ItemStack(MalumItems.CTHONIC_GOLD.get(), convertAmount)));
                        }
                    }
                }
            }
        };
    }

    @Override
    public TotemicRiteEffect getCorruptedEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.LIVING_ENTITY_EFFECT) {
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {
                // Nothing happens unless the totem base currently has an active rite.
                if (totemBase.activeRite == null)
                    return;

                // The filter limits this to players. JOYFUL lasts 100 ticks (5 seconds) at
                // amplifier 0 and is flagged ambient, with particles visible and its icon shown;
                // it is reapplied on each run.
                getNearbyEntities(totemBase, LivingEntity.class, e -> e instanceof Player)
                        .forEach(e -> e.addEffect(new MobEffectInstance(GazeMod.JOYFUL, 100, 0, true, true, true)));

                BlockPos center = totemBase.getBlockPos();
                int horizontalRadius = getRiteEffectHorizontalRadius();
                int verticalRadius = getRiteEffectVerticalRadius();

                // Walks every block in the closed box around the totem, (2h+1) × (2v+1) × (2h+1)
                // positions. For example, a horizontal radius of 4 and a vertical radius of 2 give
                // 9 × 5 × 9 = 405 block reads per run.
                BlockPos.betweenClosedStream(
                        center.offset(-horizontalRadius, -verticalRadius, -horizontalRadius),
                        center.offset(horizontalRadius, verticalRadius, horizontalRadius)
                ).forEach(pos -> {
                    BlockState state = level.getBlockState(pos);

                    // Each cake has about a 20% chance per run to regain one bite. A whole cake
                    // with 0 bites is left unchanged. UPDATE_ALL both updates neighbours and sends
                    // the change to clients.
                    if (state.is(Blocks.CAKE) && level.random.nextFloat() <= 0.2f) {
                        int bites = state.getValue(CakeBlock.BITES);
                        if (bites > 0) {
                            level.setBlock(pos, state.setValue(CakeBlock.BITES, bites - 1), Block.UPDATE_ALL);
                        }
                    }
                });
            }
        };
    }
}
