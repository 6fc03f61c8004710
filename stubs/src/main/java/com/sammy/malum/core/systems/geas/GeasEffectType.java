// Stand-in for Malum's GeasEffectType (outside code that cannot be had): a geas kind, the spirits
// it belongs to and the factory of its effect.
package com.sammy.malum.core.systems.geas;

import com.sammy.malum.core.systems.spirit.MalumSpiritType;
import com.sammy.malum.registry.common.item.MalumDataComponents;
import com.sammy.malum.registry.common.item.MalumItems;

import java.util.function.Supplier;

import net.minecraft.world.item.ItemStack;

public class GeasEffectType {
    private final Supplier<? extends GeasEffect> factory;
    public final MalumSpiritType[] spirits;

    public GeasEffectType(Supplier<? extends GeasEffect> factory, MalumSpiritType[] spirits) {
        this.factory = factory;
        this.spirits = spirits;
    }

    public GeasEffect createEffect() {
        return factory.get();
    }

    public ItemStack createDefaultStack() {
        ItemStack stack = new ItemStack(MalumItems.GEAS.get());
        stack.set(MalumDataComponents.GEAS_EFFECT_TYPE, this);
        return stack;
    }
}
