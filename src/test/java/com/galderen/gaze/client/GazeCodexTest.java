/*
 * Opens the codex on the client in two tests run in name order after one loader start. The first
 * uses the book on a server level and then a client level, and checks the entry count, placements,
 * rite pages, screen reuse and background texture; the second opens the codex by transition and
 * checks the faced opener, the sound played and the counters. A listener records the entry count
 * at each posting of the codex setup event.
 */
package com.galderen.gaze.client;

import com.galderen.gaze.GazeMod;
import com.galderen.gaze.client.screens.codex.screens.GazeProgressionScreen;
import com.galderen.gaze.registry.GazeRiteRegistry;
import com.mojang.blaze3d.vertex.PoseStack;
import com.sammy.malum.client.screen.codex.PlacedBookEntry;
import com.sammy.malum.client.screen.codex.objects.progression.ScreenOpenerObject;
import com.sammy.malum.client.screen.codex.pages.BookPage;
import com.sammy.malum.client.screen.codex.pages.recipe.SpiritRiteRecipePage;
import com.sammy.malum.client.screen.codex.pages.text.SpiritRiteTextPage;
import com.sammy.malum.client.screen.codex.screens.ArcanaProgressionScreen;
import com.sammy.malum.common.item.codex.EncyclopediaEsotericaItem;
import com.sammy.malum.core.systems.events.SetupMalumCodexEntriesEvent;
import com.sammy.malum.registry.common.MalumSoundEvents;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import static org.junit.jupiter.api.Assertions.*;

// The book is used first: the transition test reuses the screen it built.
@TestMethodOrder(MethodOrderer.MethodName.class)
class GazeCodexTest {
    /**
     * A single element of 36 means the setup event was posted once, after all 36 entries were in
     * place.
     */
    static final List<Integer> entriesWhenEventPosted = new ArrayList<>();

    @BeforeAll
    static void start() throws Exception {
        ModLoader.start(Dist.CLIENT);
        // Added after the loader start, so only postings from later codex openings are recorded.
        NeoForge.EVENT_BUS.addListener(SetupMalumCodexEntriesEvent.class, e -> entriesWhenEventPosted.add(GazeProgressionScreen.GAZE_ENTRIES.size()));
    }

    /**
     * The level decides the side: the book opens the screen only when the level is client-side.
     */
    static void useBook(Level level) {
        Player player = new Player(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(GazeMod.ENCYCLOPEDIA_UNVEILED.get()));
        player.getMainHandItem().getItem().use(level, player, InteractionHand.MAIN_HAND);
    }

    @Test
    void theBookOpensTheCodexOnTheClientWithEveryEntryAndRite() {
        useBook(new ServerLevel());
        // A server level must leave Minecraft's current screen null.
        assertNull(Minecraft.getInstance().screen);

        // Level(true, ...) is client-side, so this use opens the screen, plays the open sound and
        // posts the setup event.
        useBook(new Level(true, RandomSource.create()));
        GazeProgressionScreen screen = GazeProgressionScreen.screen;
        assertSame(screen, Minecraft.getInstance().screen);
        assertTrue(Minecraft.getInstance().getSoundManager().getPlayed().contains(MalumSoundEvents.ARCANA_CODEX_OPEN.get()));
        assertEquals(List.of(36), entriesWhenEventPosted);
        assertEquals(36, screen.bookObjectHandler.size());
        assertFalse(BookPage.isVoidThemed);

        PlacedBookEntry rune = GazeProgressionScreen.GAZE_ENTRIES.stream().filter(e -> e.identifier.equals("rune_of_gymir")).findFirst().orElseThrow();
        assertEquals(List.of(-5, 8), List.of(rune.xOffset, rune.yOffset));
        // Index 35 is the last of the 36 entries, the corrupted lesser wicked rite, whose fourth
        // page shows the greater wicked rite.
        PlacedBookEntry wicked = GazeProgressionScreen.GAZE_ENTRIES.get(35);
        assertEquals("corrupt_gaze_lesser_wicked_rite", wicked.identifier);
        assertSame(GazeRiteRegistry.GAZE_GREATER_WICKED_RITE, ((SpiritRiteRecipePage) wicked.pages.get(3)).riteType);
        // Every rite text or recipe page must name its rite type.
        GazeProgressionScreen.GAZE_ENTRIES.stream().flatMap(e -> e.pages.stream()).forEach(page -> {
            if (page instanceof SpiritRiteTextPage text) assertNotNull(text.riteType);
            if (page instanceof SpiritRiteRecipePage recipe) assertNotNull(recipe.riteType);
        });

        // Opening again keeps the same screen instance and must not post the setup event a second
        // time.
        GazeProgressionScreen.openCodexViaItem();
        assertSame(screen, GazeProgressionScreen.screen);
        assertEquals(1, entriesWhenEventPosted.size());

        screen.renderBackground(new PoseStack());
        assertTrue(Minecraft.getInstance().getTextureManager().isLoaded(GazeProgressionScreen.BACKGROUND_TEXTURE));
    }

    @Test
    void theTransitionOpenerFacesTheArcanaOpenerWithoutTheItemSound() {
        // Set beforehand so the test can see the transition clear it.
        EncyclopediaEsotericaItem.shouldOpenVoidCodex = true;
        // Sounds already played are counted so only the one played by the transition is compared.
        int played = Minecraft.getInstance().getSoundManager().getPlayed().size();
        GazeProgressionScreen.openCodexViaTransition();
        GazeProgressionScreen screen = GazeProgressionScreen.screen;
        assertSame(screen, Minecraft.getInstance().screen);
        assertEquals(List.of(MalumSoundEvents.ARCANA_TRANSITION_EVIL.get()), Minecraft.getInstance().getSoundManager().getPlayed().subList(played, played + 1));
        assertEquals("chronicles_of_the_soul", screen.facedObject.entry.identifier);
        assertEquals(1, screen.timesTransitioned);
        // The transition starts with its timer at the full duration; clicking the faced opener
        // must open the arcana screen once.
        assertEquals(screen.getTransitionDuration(), screen.transitionTimer);
        assertFalse(EncyclopediaEsotericaItem.shouldOpenVoidCodex);
        ((ScreenOpenerObject) screen.facedObject).click();
        assertEquals(1, ArcanaProgressionScreen.timesOpened);
    }
}
