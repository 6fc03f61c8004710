// Stand-in for Minecraft's Block (host engine): a kind of block with its properties' defaults.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block implements ItemLike {
    public static final int UPDATE_ALL = 3;

    private final Map<Property<?>, Object> defaults = new HashMap<>();

    public Block(Property<?>... properties) {
        for (Property<?> property : properties) defaults.put(property, property.defaultValue());
    }

    /**
     * A new state each call, equal but not ==; Minecraft returns one shared instance.
     */
    public BlockState defaultBlockState() {
        return new BlockState(this, defaults);
    }

    @Override
    public Item asItem() {
        return Item.BY_BLOCK.getOrDefault(this, Items.AIR);
    }
}
