/*
 * Item sub-predicate that matches any stack whose item is a SpiritSaberItem or one of its
 * subclasses, and it holds no state.
 */
package com.galderen.gaze.core.handlers;

import com.mojang.serialization.Codec;
import com.galderen.gaze.common.item.curiosities.weapons.SpiritSaberItem;

import net.minecraft.advancements.critereon.ItemSubPredicate;
import net.minecraft.world.item.ItemStack;

/**
 * Predicate that just checks whether an ItemStack is a SpiritSaberItem.
 */
public class SpiritSaberPredicate implements ItemSubPredicate {
    /**
     * A unit codec stores no data and always decodes to this single instance.
     */
    public static final Codec<SpiritSaberPredicate> CODEC = Codec.unit(new SpiritSaberPredicate());

    @Override
    public boolean matches(ItemStack stack) {
        return stack.getItem() instanceof SpiritSaberItem;
    }
}
