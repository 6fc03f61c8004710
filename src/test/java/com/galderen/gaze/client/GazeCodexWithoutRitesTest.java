/*
 * Starts the loader with a config that sets disableGazeRites and checks the codex then holds 22
 * entries, none with "rite" in the identifier.
 */
package com.galderen.gaze.client;

import com.galderen.gaze.client.screens.codex.screens.GazeProgressionScreen;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.ModLoader;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class GazeCodexWithoutRitesTest {
    @Test
    void withRitesDisabledInTheConfigTheCodexHoldsNoRiteEntries() throws Exception {
        Path configDir = Files.createTempDirectory("gaze-config");
        Files.writeString(configDir.resolve("gaze-common.toml"), "disableGazeRites = true\n");
        // The property stays set for the rest of the JVM, and the file name follows the
        // gaze-common.toml pattern of a COMMON config.
        System.setProperty("gaze.configDir", configDir.toString());
        ModLoader.start(Dist.CLIENT);

        GazeCodexTest.useBook(new Level(true, RandomSource.create()));
        assertEquals(22, GazeProgressionScreen.GAZE_ENTRIES.size());
        assertTrue(GazeProgressionScreen.GAZE_ENTRIES.stream().noneMatch(e -> e.identifier.contains("rite")));
    }
}
