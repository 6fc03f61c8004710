// Stand-in for Malum's CollectSpiritEvent (outside code that cannot be had): a spirit picked up.
package com.sammy.malum.core.systems.events;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class CollectSpiritEvent extends Event {
    public final LivingEntity collector;
    public final ItemStack stack;

    public CollectSpiritEvent(LivingEntity collector, ItemStack stack) {
        this.collector = collector;
        this.stack = stack;
    }
}
