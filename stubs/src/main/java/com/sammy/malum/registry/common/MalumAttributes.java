// Stand-in for Malum's MalumAttributes (outside code that cannot be had).
package com.sammy.malum.registry.common;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class MalumAttributes {
    public static final Holder<Attribute> CHARGE_DURATION = attribute("charge_duration", 20);
    public static final Holder<Attribute> HEALING_MULTIPLIER = attribute("healing_multiplier", 1);
    public static final Holder<Attribute> SOUL_WARD_INTEGRITY = attribute("soul_ward_integrity", 1);

    private static Holder<Attribute> attribute(String name, double defaultValue) {
        // These holders are direct and never registered, unlike Malum's registered attributes.
        return Holder.direct(new Attribute("attribute.name.malum." + name, defaultValue));
    }
}
