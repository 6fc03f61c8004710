// Stand-in for Minecraft's ItemTags (host engine).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class ItemTags {
    /**
     * Fixed here; Minecraft loads tags from data.
     */
    public static final TagKey<Item> VILLAGER_PLANTABLE_SEEDS = TagKey.create(Registries.ITEM,
            ResourceLocation.withDefaultNamespace("villager_plantable_seeds"), Items.WHEAT_SEEDS);
}
