/*
 * The mod's entry point: holds the items and mob effects, and attaches every register, the
 * config and the rites when NeoForge constructs it.
 */
package com.galderen.gaze;

import com.galderen.gaze.common.item.codex.EncyclopediaUnveiledItem;
import com.galderen.gaze.common.item.curiosities.curios.necklaces.CurioChargeNecklace;
import com.galderen.gaze.common.item.curiosities.curios.runes.RuneGymirItem;
import com.galderen.gaze.common.item.curiosities.curios.runes.RunePhaseItem;
import com.galderen.gaze.common.item.curiosities.curios.runes.RuneVeilItem;
import com.galderen.gaze.common.item.curiosities.curios.runes.RuneVoidItem;
import com.galderen.gaze.common.item.curiosities.curios.runes.RuneYmirItem;
import com.galderen.gaze.common.item.curiosities.weapons.SpiritSaberItem;
import com.galderen.gaze.common.item.curiosities.weapons.SwiftSpiralItem;
import com.galderen.gaze.core.handlers.SpiritSaberPredicate;
import com.galderen.gaze.effect.BlightedEffect;
import com.galderen.gaze.effect.CompromisedEffect;
import com.galderen.gaze.effect.DrenchedEffect;
import com.galderen.gaze.effect.JoyfulEffect;
import com.galderen.gaze.effect.WorldAnchorEffect;
import com.galderen.gaze.registry.CreativeTabRegistry;
import com.galderen.gaze.registry.GazeDataComponents;
import com.galderen.gaze.registry.GazeEntityRegistry;
import com.galderen.gaze.registry.GazeGeasEffectTypeRegistry;
import com.galderen.gaze.registry.GazeRiteRegistry;

import net.minecraft.advancements.critereon.ItemSubPredicate;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingConversionEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import team.lodestar.lodestone.systems.item.LodestoneItemProperties;

/**
 * NeoForge builds this class once through the annotation, whose id must match MODID; the static
 * registers and holders fill at class load, but their entries only reach the game registries after
 * the constructor attaches each register to the mod bus.
 */
@Mod(GazeMod.MODID)
public class GazeMod {
    /**
     * GazeDataComponents and GazeModStartTest write the same "gaze" literal instead of this
     * constant, so a rename must touch them too.
     */
    public static final String MODID = "gaze";

    /**
     * Items, mob effects and item sub-predicate types registered through these three all take the
     * gaze namespace.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, MODID);
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, MODID);
    public static final DeferredRegister<ItemSubPredicate.Type<?>> ITEM_SUB_PREDICATES = DeferredRegister.create(Registries.ITEM_SUB_PREDICATE_TYPE, MODID);

    /**
     * Each supplier runs only when its register fires, so the item object does not exist at class
     * load; read it through the holder's get().
     */
    public static final DeferredHolder<Item, Item> SPIRIT_SABER = ITEMS.register("spirit_saber", () -> new SpiritSaberItem(Tiers.NETHERITE, 4, 20, 3, new LodestoneItemProperties()));
    public static final DeferredHolder<Item, Item> SWIFT_SPIRAL = ITEMS.register("swift_spiral", () -> new SwiftSpiralItem(Tiers.NETHERITE, 4, 20, 3, new LodestoneItemProperties()));
    /**
     * The curio, rune and book items are limited to one per stack, while plainItem entries keep
     * the default stack size.
     */
    public static final DeferredHolder<Item, Item> CHARGE_NECKLACE = ITEMS.register("charge_necklace", () -> new CurioChargeNecklace(new Item.Properties().stacksTo(1)));
    public static final DeferredHolder<Item, Item> RUNE_OF_BEYOND_THE_VEIL = ITEMS.register("rune_of_beyond_the_veil", () -> new RuneVeilItem(new Item.Properties().stacksTo(1)));
    public static final DeferredHolder<Item, Item> RUNE_OF_OUT_OF_PHASE = ITEMS.register("rune_of_out_of_phase", () -> new RunePhaseItem(new Item.Properties().stacksTo(1)));
    public static final DeferredHolder<Item, Item> RUNE_OF_TOUCH_OF_VOID = ITEMS.register("rune_of_touch_of_void", () -> new RuneVoidItem(new Item.Properties().stacksTo(1)));
    public static final DeferredHolder<Item, Item> RUNE_OF_GYMIR = ITEMS.register("rune_of_gymir", () -> new RuneGymirItem(new Item.Properties().stacksTo(1)));
    public static final DeferredHolder<Item, Item> RUNE_OF_YMIR = ITEMS.register("rune_of_ymir", () -> new RuneYmirItem(new Item.Properties().stacksTo(1)));
    public static final DeferredHolder<Item, Item> ENCYCLOPEDIA_UNVEILED = ITEMS.register("encyclopedia_unveiled", () -> new EncyclopediaUnveiledItem(new Item.Properties().stacksTo(1)));
    // The project has no classes of their own for these yet: plain items.
    public static final DeferredHolder<Item, Item> VEIL_DAGGER = plainItem("veil_dagger");
    public static final DeferredHolder<Item, Item> SEIDHR = plainItem("seidhr");
    public static final DeferredHolder<Item, Item> SPLINTERED_WORLD = plainItem("splintered_world");
    public static final DeferredHolder<Item, Item> ASTRAL_SPLINTERED_WORLD = plainItem("astral_splintered_world");
    public static final DeferredHolder<Item, Item> SOUL_RAPIER = plainItem("soul_rapier");
    public static final DeferredHolder<Item, Item> RUNE_OF_BLIGHTED_PRESENCE = plainItem("rune_of_blighted_presence");
    public static final DeferredHolder<Item, Item> RUNE_OF_EIR = plainItem("rune_of_eir");
    public static final DeferredHolder<Item, Item> RUNE_OF_FAFNIR = plainItem("rune_of_fafnir");
    public static final DeferredHolder<Item, Item> SLUGGISH_BROOCH = plainItem("sluggish_brooch");
    public static final DeferredHolder<Item, Item> MEDITATION_RING = plainItem("meditation_ring");
    public static final DeferredHolder<Item, Item> COMPROMISE_RING = plainItem("compromise_ring");

    /**
     * Effects are built by their no-argument constructors when MOB_EFFECTS fires; the Ymir rune
     * test reads WORLD_ANCHOR off a target.
     */
    public static final DeferredHolder<MobEffect, MobEffect> WORLD_ANCHOR = MOB_EFFECTS.register("world_anchor", WorldAnchorEffect::new);
    public static final DeferredHolder<MobEffect, MobEffect> DRENCHED = MOB_EFFECTS.register("drenched", DrenchedEffect::new);
    public static final DeferredHolder<MobEffect, MobEffect> JOYFUL = MOB_EFFECTS.register("joyful", JoyfulEffect::new);
    public static final DeferredHolder<MobEffect, MobEffect> BLIGHTED = MOB_EFFECTS.register("blighted", BlightedEffect::new);
    public static final DeferredHolder<MobEffect, MobEffect> COMPROMISED = MOB_EFFECTS.register("compromised", CompromisedEffect::new);

    /**
     * The id spirit_saber is also an item id, which is allowed because the two live in separate
     * registries; the type only carries SpiritSaberPredicate's codec.
     */
    public static final DeferredHolder<ItemSubPredicate.Type<?>, ItemSubPredicate.Type<SpiritSaberPredicate>> SPIRIT_SABER_PREDICATE =
            ITEM_SUB_PREDICATES.register("spirit_saber", () -> new ItemSubPredicate.Type<>(SpiritSaberPredicate.CODEC));

    /**
     * Runs once on mod construction; each deferred register attached below contributes its entries
     * when the registry events fire on modEventBus.
     */
    public GazeMod(IEventBus modEventBus, ModContainer modContainer) {
        ITEMS.register(modEventBus);
        MOB_EFFECTS.register(modEventBus);
        ITEM_SUB_PREDICATES.register(modEventBus);
        CreativeTabRegistry.CREATIVE_MODE_TABS.register(modEventBus);
        GazeEntityRegistry.ENTITY_TYPES.register(modEventBus);
        GazeGeasEffectTypeRegistry.GEAS_TYPES.register(modEventBus);
        GazeDataComponents.DATA_COMPONENTS.register(modEventBus);
        GazeRiteRegistry.register();
        // The listener goes in before the spec is registered, so the first load event already
        // finds it.
        modEventBus.addListener(ModConfigEvent.class, Config::onLoad);
        // As a COMMON config of mod id gaze, its file is named gaze-common.toml, the name
        // GazeCodexWithoutRitesTest writes.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        // The corrupted greater infernal rite tags piglins and hoglins so that they do not zombify.
        NeoForge.EVENT_BUS.addListener(LivingConversionEvent.Pre.class, event -> {
            // The tag must match exactly the string the rite gives the entity; any entity carrying
            // it is spared, whatever its kind.
            if (event.getEntity().getTags().contains("gaze.prevent_zombify")) event.setCanceled(true);
        });
    }

    /**
     * For example gazePath("textures/entity/veils_edge.png") gives
     * gaze:textures/entity/veils_edge.png; a path with invalid characters makes
     * fromNamespaceAndPath throw.
     */
    public static ResourceLocation gazePath(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }

    /**
     * Called only from static initialisers, before the constructor attaches ITEMS; the item has
     * default properties and no behaviour of its own.
     */
    private static DeferredHolder<Item, Item> plainItem(String name) {
        return ITEMS.register(name, () -> new Item(new Item.Properties()));
    }
}
