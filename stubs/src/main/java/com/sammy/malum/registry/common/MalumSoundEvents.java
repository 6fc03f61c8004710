// Stand-in for Malum's MalumSoundEvents (outside code that cannot be had).
package com.sammy.malum.registry.common;

import java.util.function.Supplier;

import com.sammy.malum.MalumMod;

import net.minecraft.sounds.SoundEvent;

public class MalumSoundEvents {
    public static final Supplier<SoundEvent> ARCANA_CODEX_OPEN = sound("arcana_codex_open");
    public static final Supplier<SoundEvent> ARCANA_SWEETENER_EVIL = sound("arcana_sweetener_evil");
    public static final Supplier<SoundEvent> ARCANA_TRANSITION_EVIL = sound("arcana_transition_evil");
    public static final Supplier<SoundEvent> SCYTHE_CUT = sound("scythe_cut");
    public static final Supplier<SoundEvent> TYRVING_SLASH = sound("tyrving_slash");
    public static final Supplier<SoundEvent> WORLDSOUL_MOTIF_LIGHT_IMPACT = sound("worldsoul_motif_light_impact");

    /**
     * Hands back an event never entered into any registry, while the game only plays sound events
     * that were registered.
     */
    private static Supplier<SoundEvent> sound(String name) {
        SoundEvent event = new SoundEvent(MalumMod.malumPath(name));
        return () -> event;
    }
}
