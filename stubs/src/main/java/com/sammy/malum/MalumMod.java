// Stand-in for Malum's mod class (outside code that cannot be had): its id paths.
package com.sammy.malum;

import net.minecraft.resources.ResourceLocation;

public class MalumMod {
    public static final String MALUM = "malum";

    public static ResourceLocation malumPath(String path) {
        return ResourceLocation.fromNamespaceAndPath(MALUM, path);
    }
}
