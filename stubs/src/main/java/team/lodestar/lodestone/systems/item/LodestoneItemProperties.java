// Stand-in for Lodestone's LodestoneItemProperties (outside code that cannot be had).
package team.lodestar.lodestone.systems.item;

import net.minecraft.world.item.Item;

public class LodestoneItemProperties extends Item.Properties {
}
