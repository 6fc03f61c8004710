/*
 * Declares two creative inventory tabs under the gaze namespace through a deferred register, which
 * takes effect only once it is attached to the mod event bus. The geas tab fills itself from every
 * entry in the geas effect type register and turns each one into its default stack. The items tab
 * supplies only an icon and lists nothing.
 */
package com.galderen.gaze.registry;

import com.galderen.gaze.GazeMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CreativeTabRegistry {
    /**
     * Holds the tab suppliers until registration, when each supplier is invoked to build its tab.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "gaze");


    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> GAZE_GEAS = CREATIVE_MODE_TABS.register("gaze_geas",
            () -> CreativeModeTab.builder().title(Component.translatable("itemGroup.gaze_geas")) //the language key of the title of your CreativeModeTab
                    .icon(() -> {
                        // The icon supplier can be queried before the geas holder is bound, so it
                        // checks isBound and falls back to a book instead of calling get on an
                        // unbound holder.
                        if (GazeGeasEffectTypeRegistry.PACT_OF_ENCROACHING.isBound()) {
                            return GazeGeasEffectTypeRegistry.PACT_OF_ENCROACHING.get().createDefaultStack();
                        }
                        return new ItemStack(Items.BOOK); // fallback icon if the geas effect type hasn't been registered/bound yet
                    }).displayItems((parameters, output) -> {
                        // Walks every entry of the geas type register, so a new geas type added
                        // there shows up in this tab without any change to the tab itself.
                        GazeGeasEffectTypeRegistry.GEAS_TYPES.getEntries().forEach(geasHolder -> {
                            output.accept(geasHolder.get().createDefaultStack());
                        });
                            }).build());

    /**
     * The icon comes from the veil dagger holder, and the empty display callback means that this
     * tab lists no items.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> GAZE_ITEMS = CREATIVE_MODE_TABS.register("gaze_items",
            () -> CreativeModeTab.builder().title(Component.translatable("itemGroup.gaze_items"))
                    .icon(() -> new ItemStack(GazeMod.VEIL_DAGGER.get()))
                    .displayItems((parameters, output) -> {
                    })
                    .build());
}
