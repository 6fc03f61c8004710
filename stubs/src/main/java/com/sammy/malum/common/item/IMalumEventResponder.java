// Stand-in for Malum's IMalumEventResponder (outside code that cannot be had): hooks Malum calls
// on the items a living entity holds or wears.
package com.sammy.malum.common.item;

import com.sammy.malum.core.systems.events.CollectSpiritEvent;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

public interface IMalumEventResponder {
    default void outgoingDamageEvent(LivingDamageEvent.Pre event, LivingEntity attacker, LivingEntity target, ItemStack stack) {
    }

    default void incomingDamageEvent(LivingDamageEvent.Pre event, LivingEntity attacker, LivingEntity attacked, ItemStack stack) {
    }

    default void finalizedOutgoingDamageEvent(LivingDamageEvent.Post event, LivingEntity attacker, LivingEntity target, ItemStack stack) {
    }

    default void spiritCollectionEvent(CollectSpiritEvent event, LivingEntity collector, double arcaneResonance) {
    }
}
