// Stand-in for Malum's SoulwovenPouchItem (outside code that cannot be had).
package com.sammy.malum.common.item.curiosities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;

public class SoulwovenPouchItem extends Item {
    public SoulwovenPouchItem(Properties properties) {
        super(properties);
    }

    public void playRemoveOneSound(Entity entity) {
    }
}
