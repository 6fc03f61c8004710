// Stand-in for Malum's EncyclopediaEsotericaItem (outside code that cannot be had): Malum's codex
// book; only the flag this mod clears is kept.
package com.sammy.malum.common.item.codex;

import net.minecraft.world.item.Item;

public class EncyclopediaEsotericaItem extends Item {
    public static boolean shouldOpenVoidCodex;

    public EncyclopediaEsotericaItem(Properties properties) {
        super(properties);
    }
}
