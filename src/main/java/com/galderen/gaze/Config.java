/*
 * The mod's COMMON config. The static fields follow the loaded file.
 */
package com.galderen.gaze;

import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * disableGazeRites reads false until onLoad first runs, whatever the file says.
 */
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    private static final ModConfigSpec.BooleanValue DISABLE_GAZE_RITES = BUILDER.define("disableGazeRites", false);

    static final ModConfigSpec SPEC = BUILDER.build();

    public static boolean disableGazeRites;

    /**
     * GazeMod attaches this to the mod bus for ModConfigEvent; each call copies the spec value
     * into the static field.
     */
    static void onLoad(final ModConfigEvent event) {
        disableGazeRites = DISABLE_GAZE_RITES.get();
    }
}
