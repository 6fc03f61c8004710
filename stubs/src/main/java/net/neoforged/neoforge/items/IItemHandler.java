// Stand-in for NeoForge's IItemHandler (host loader): slot-wise item insertion.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
    boolean isItemValid(int slot, ItemStack stack);

    /** Returns what did not fit. */
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);
}
