// Stand-in for Malum's SpiritJarBlockEntity (outside code that cannot be had): a jar of one kind
// of spirit shard, held in slot 1 of its inventory.
package com.sammy.malum.common.block.storage.jar;

import com.sammy.malum.common.item.spirit.SpiritShardItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;

public class SpiritJarBlockEntity extends BlockEntity {
    public ItemStack contents = ItemStack.EMPTY;

    public SpiritJarBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    public IItemHandler getInventory(Direction side) {
        return new IItemHandler() {
            @Override
            public boolean isItemValid(int slot, ItemStack stack) {
                return slot == 1 && stack.getItem() instanceof SpiritShardItem && (contents.isEmpty() || contents.is(stack.getItem()));
            }

            @Override
            public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
                if (!isItemValid(slot, stack)) return stack;
                if (!simulate) {
                    if (contents.isEmpty()) contents = stack.copy();
                    else contents.grow(stack.getCount());
                    setChanged();
                }
                // This stub has no slot limit, unlike the usual IItemHandler contract: a valid
                // stack is always taken whole and EMPTY is returned, never a remainder.
                return ItemStack.EMPTY;
            }
        };
    }
}
