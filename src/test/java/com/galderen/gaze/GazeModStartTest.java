/*
 * Starts the loader on the client side and checks every registration together: the exact set of
 * gaze ids across all built-in registries, a rite list of fourteen that are all gaze rites, the
 * contents and icon of both creative tabs, and that each entity type can be created and has a
 * renderer provider.
 */
package com.galderen.gaze;

import com.galderen.gaze.registry.CreativeTabRegistry;
import com.galderen.gaze.registry.GazeEntityRegistry;
import com.galderen.gaze.registry.GazeGeasEffectTypeRegistry;
import com.galderen.gaze.registry.GazeRiteRegistry;
import com.sammy.malum.registry.common.MalumSpiritRiteTypes;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.ModLoader;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class GazeModStartTest {
    @Test
    void loaderStartsTheModAndEveryPartIsRegistered() throws Exception {
        ModLoader.start(Dist.CLIENT);

        // Each id is written as registry path, colon, entry path, the form gazeIds builds; adding
        // or removing any registration means editing this list.
        List<String> expected = List.of(
                "item:spirit_saber", "item:swift_spiral", "item:charge_necklace", "item:rune_of_beyond_the_veil",
                "item:rune_of_out_of_phase", "item:rune_of_touch_of_void", "item:rune_of_gymir", "item:rune_of_ymir",
                "item:encyclopedia_unveiled", "item:veil_dagger", "item:seidhr", "item:splintered_world",
                "item:astral_splintered_world", "item:soul_rapier", "item:rune_of_blighted_presence", "item:rune_of_eir",
                "item:rune_of_fafnir", "item:sluggish_brooch", "item:meditation_ring", "item:compromise_ring",
                "mob_effect:world_anchor", "mob_effect:drenched", "mob_effect:joyful", "mob_effect:blighted", "mob_effect:compromised",
                "entity_type:seidhr_bolt", "entity_type:veils_edge", "entity_type:splintered_world",
                "creative_mode_tab:gaze_geas", "creative_mode_tab:gaze_items", "geas_type:pact_of_encroaching",
                "data_component_type:active_spirit", "item_sub_predicate_type:spirit_saber");
        // Both sides are sorted, so registration order does not matter, but any extra, missing or
        // duplicated id still fails.
        List<String> registered = BuiltInRegistries.registries().stream().flatMap(GazeModStartTest::gazeIds).sorted().toList();
        assertEquals(expected.stream().sorted().toList(), registered);

        long gazeRites = MalumSpiritRiteTypes.RITES.stream().filter(r -> r.identifier.startsWith("gaze_")).count();
        // With both the gaze_ count and the list size at 14, any rite without the prefix would
        // also fail the test.
        assertEquals(14, gazeRites);
        assertEquals(14, MalumSpiritRiteTypes.RITES.size());
        assertTrue(MalumSpiritRiteTypes.RITES.contains(GazeRiteRegistry.GAZE_GREATER_WICKED_RITE));

        ItemStack geasStack = GazeGeasEffectTypeRegistry.PACT_OF_ENCROACHING.get().createDefaultStack();
        // The geas tab must hold exactly the pact's default stack, matched by item and components;
        // the items tab must be empty yet show the veil dagger as its icon.
        List<ItemStack> geasTab = CreativeTabRegistry.GAZE_GEAS.get().getDisplayItems();
        assertEquals(1, geasTab.size());
        assertTrue(ItemStack.isSameItemSameComponents(geasStack, geasTab.get(0)));
        assertTrue(CreativeTabRegistry.GAZE_ITEMS.get().getDisplayItems().isEmpty());
        assertSame(GazeMod.VEIL_DAGGER.get(), CreativeTabRegistry.GAZE_ITEMS.get().getIconItem().getItem());

        // One fresh level serves all types; a missing renderer fails with the type's id as
        // message.
        ServerLevel level = new ServerLevel();
        for (DeferredHolder<EntityType<?>, ? extends EntityType<?>> type : GazeEntityRegistry.ENTITY_TYPES.getEntries()) {
            Entity entity = type.get().create(level);
            assertSame(type.get(), entity.getType());
            assertNotNull(EntityRenderers.PROVIDERS.get(type.get()), type.getId().toString());
        }
    }

    /**
     * For a registry whose key location is minecraft:item, entry gaze:seidhr becomes
     * "item:seidhr"; ids of other namespaces are dropped.
     */
    private static Stream<String> gazeIds(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("gaze"))
                .map(ResourceLocation::getPath).map(path -> registry.key().location().getPath() + ":" + path);
    }
}
