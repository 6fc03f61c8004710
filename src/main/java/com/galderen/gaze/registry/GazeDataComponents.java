/*
 * The mod's data components: the spirit a Spirit Saber holds.
 */
package com.galderen.gaze.registry;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class GazeDataComponents {
    /**
     * Uses the literal "gaze" rather than GazeMod.MODID; the two must stay equal for the id
     * gaze:active_spirit.
     */
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "gaze");

    /**
     * Persistent with Codec.STRING, so the string is saved with the item stack; what it names is
     * left to the code that reads it.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<String>> ACTIVE_SPIRIT = DATA_COMPONENTS.register("active_spirit",
            () -> DataComponentType.<String>builder().persistent(Codec.STRING).build());
}
