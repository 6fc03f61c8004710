// Stand-in for Malum's ComponentHelper (outside code that cannot be had): tooltip lines by key.
package com.sammy.malum.core.helpers;

import net.minecraft.network.chat.Component;

public class ComponentHelper {
    public static Component positiveEffect(String key) {
        return Component.translatable("malum.gui.effect." + key + ".positive");
    }

    public static Component negativeCurioEffect(String key) {
        return Component.translatable("malum.gui.curio.effect." + key + ".negative");
    }

    public static Component positiveCurioEffect(String key) {
        return Component.translatable("malum.gui.curio.effect." + key + ".positive");
    }
}
