/*
 * Adds a single geas effect type to Malum's geas type registry under the gaze namespace. Its
 * holder and register also supply the geas creative tab's icon and contents.
 */
package com.galderen.gaze.registry;

import com.sammy.malum.core.systems.geas.GeasEffectType;
import com.sammy.malum.core.systems.spirit.MalumSpiritType;
import com.sammy.malum.registry.common.MalumGeasEffectTypes;
import com.sammy.malum.registry.common.MalumSpiritTypes;
import com.galderen.gaze.common.geas.pact.EncroachingGeas;

import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class GazeGeasEffectTypeRegistry {

    /**
     * Uses Malum's registry key, so the entries join Malum's geas type registry rather than a
     * registry of this mod's own.
     */
    public static final DeferredRegister<GeasEffectType> GEAS_TYPES = DeferredRegister.create(
            MalumGeasEffectTypes.GEAS_TYPES_KEY, "gaze");

    /**
     * The type creates EncroachingGeas instances through the constructor reference and is built
     * with the eldritch and umbral spirit types given in the array.
     */
    public static final DeferredHolder<GeasEffectType, GeasEffectType> PACT_OF_ENCROACHING = GEAS_TYPES.register(
            "pact_of_encroaching",
            () -> new GeasEffectType(EncroachingGeas::new, new MalumSpiritType[]{MalumSpiritTypes.ELDRITCH_SPIRIT, MalumSpiritTypes.UMBRAL_SPIRIT}));
}
