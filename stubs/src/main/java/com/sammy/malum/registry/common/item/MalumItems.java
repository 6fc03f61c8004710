// Stand-in for Malum's MalumItems (outside code that cannot be had): the Malum items this mod
// names, registered under their ids.
package com.sammy.malum.registry.common.item;

import java.util.function.Supplier;

import com.sammy.malum.MalumMod;
import com.sammy.malum.common.block.storage.jar.SpiritJarBlock;
import com.sammy.malum.common.item.spirit.SpiritShardItem;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

public class MalumItems {
    public static final Supplier<SpiritShardItem> SACRED_SPIRIT = shard("sacred_spirit");
    public static final Supplier<SpiritShardItem> WICKED_SPIRIT = shard("wicked_spirit");
    public static final Supplier<SpiritShardItem> ARCANE_SPIRIT = shard("arcane_spirit");
    public static final Supplier<SpiritShardItem> ELDRITCH_SPIRIT = shard("eldritch_spirit");
    public static final Supplier<SpiritShardItem> AERIAL_SPIRIT = shard("aerial_spirit");
    public static final Supplier<SpiritShardItem> AQUEOUS_SPIRIT = shard("aqueous_spirit");
    public static final Supplier<SpiritShardItem> EARTHEN_SPIRIT = shard("earthen_spirit");
    public static final Supplier<SpiritShardItem> INFERNAL_SPIRIT = shard("infernal_spirit");
    public static final Supplier<SpiritShardItem> UMBRAL_SPIRIT = shard("umbral_spirit");
    public static final Supplier<Item> MALIGNANT_LEAD = register("malignant_lead", new Item(new Item.Properties()));
    public static final Supplier<Item> CTHONIC_GOLD = register("cthonic_gold", new Item(new Item.Properties()));
    public static final Supplier<Item> SPIRIT_JAR = register("spirit_jar", new BlockItem(new SpiritJarBlock(), new Item.Properties()));
    public static final Supplier<Item> GEAS = register("geas", new Item(new Item.Properties().stacksTo(1)));

    private static Supplier<SpiritShardItem> shard(String name) {
        return register(name, new SpiritShardItem(new Item.Properties()));
    }

    /**
     * Registers at class load, straight into the item registry; Minecraft freezes its built-in
     * registries after bootstrap, so NeoForge mods register through DeferredRegister instead.
     */
    private static <T extends Item> Supplier<T> register(String name, T item) {
        Registry.register(BuiltInRegistries.ITEM, MalumMod.malumPath(name), item);
        return () -> item;
    }
}
