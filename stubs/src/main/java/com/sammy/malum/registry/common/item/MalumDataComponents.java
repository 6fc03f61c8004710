// Stand-in for Malum's MalumDataComponents (outside code that cannot be had).
package com.sammy.malum.registry.common.item;

import com.sammy.malum.common.data.component.SoulwovenPouchContentsComponent;
import com.sammy.malum.core.systems.geas.GeasEffectType;

import net.minecraft.core.component.DataComponentType;

public class MalumDataComponents {
    /**
     * No codec is given, so codec() is null, unlike Malum's saved pouch contents.
     */
    public static final DataComponentType<SoulwovenPouchContentsComponent> SOULWOVEN_POUCH_CONTENTS = DataComponentType.<SoulwovenPouchContentsComponent>builder().build();
    public static final DataComponentType<GeasEffectType> GEAS_EFFECT_TYPE = DataComponentType.<GeasEffectType>builder().build();
}
