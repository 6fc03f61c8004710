// Stand-in for Malum's SpiritShardItem (outside code that cannot be had).
package com.sammy.malum.common.item.spirit;

import net.minecraft.world.item.Item;

public class SpiritShardItem extends Item {
    public SpiritShardItem(Properties properties) {
        super(properties);
    }
}
