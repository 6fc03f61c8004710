// Stand-in for Minecraft's ItemSubPredicate (host engine): a stack test and its registered type.
package net.minecraft.advancements.critereon;

import com.mojang.serialization.Codec;

import net.minecraft.world.item.ItemStack;

public interface ItemSubPredicate {
    boolean matches(ItemStack stack);

    record Type<T extends ItemSubPredicate>(Codec<T> codec) {
    }
}
