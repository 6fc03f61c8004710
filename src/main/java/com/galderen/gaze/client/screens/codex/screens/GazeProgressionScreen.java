/*
 * Builds and opens a codex screen whose map of entries covers the gaze items, runes, a geas pact
 * and, unless disabled in the config, a grid of spirit rites. A single lazily created instance is
 * shared through the static screen field, and the entries it lays out go into the static
 * GAZE_ENTRIES list. The constructor runs setupEntries, then posts the codex-setup event, then
 * builds widget objects, so anything placed on the map must exist before setupObjects runs. The
 * two static openers differ in sound and in transition bookkeeping, and the first map entry links
 * back to the arcana screen through its own transition opener.
 */
package com.galderen.gaze.client.screens.codex.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import com.sammy.malum.MalumMod;
import com.sammy.malum.client.screen.codex.BookEntry;
import com.sammy.malum.client.screen.codex.BookWidgetStyle;
import com.sammy.malum.client.screen.codex.PlacedBookEntry;
import com.sammy.malum.client.screen.codex.entries.GeasEntries;
import com.sammy.malum.client.screen.codex.objects.progression.RiteEntryObject;
import com.sammy.malum.client.screen.codex.objects.progression.ScreenOpenerObject;
import com.sammy.malum.client.screen.codex.pages.BookPage;
import com.sammy.malum.client.screen.codex.pages.EntryReference;
import com.sammy.malum.client.screen.codex.pages.recipe.RuneworkingPage;
import com.sammy.malum.client.screen.codex.pages.recipe.SpiritInfusionPage;
import com.sammy.malum.client.screen.codex.pages.recipe.SpiritRiteRecipePage;
import com.sammy.malum.client.screen.codex.pages.text.HeadlineTextPage;
import com.sammy.malum.client.screen.codex.pages.text.SpiritRiteTextPage;
import com.sammy.malum.client.screen.codex.pages.text.TextPage;
import com.sammy.malum.client.screen.codex.pages.text.WeepingWellTextPage;
import com.sammy.malum.client.screen.codex.screens.AbstractProgressionCodexScreen;
import com.sammy.malum.client.screen.codex.screens.ArcanaProgressionScreen;
import com.sammy.malum.common.item.codex.EncyclopediaEsotericaItem;
import com.sammy.malum.core.systems.events.SetupMalumCodexEntriesEvent;
import com.sammy.malum.registry.common.MalumSoundEvents;
import com.sammy.malum.registry.common.item.MalumItems;
import com.galderen.gaze.Config;
import com.galderen.gaze.GazeMod;
import com.galderen.gaze.registry.GazeGeasEffectTypeRegistry;
import com.galderen.gaze.registry.GazeRiteRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Progression screen backed by static state: any code that reads GAZE_ENTRIES or screen sees the
 * same list and instance that this class fills in.
 */
public class GazeProgressionScreen extends AbstractProgressionCodexScreen {
    /**
     * Backdrop drawn behind the entry map by renderBackground.
     */
    public static final ResourceLocation BACKGROUND_TEXTURE = GazeMod.gazePath("textures/gui/book/backdrop.png");
    /**
     * Shared instance, null until getScreenInstance first runs; both openers dereference it right
     * after that call, so it is non-null there.
     */
    public static GazeProgressionScreen screen;
    /**
     * Static and final, so the list belongs to the class, not to an instance; getEntries hands out
     * this same list.
     */
    public static final List<PlacedBookEntry> GAZE_ENTRIES = new ArrayList<>();

    /**
     * Protected so callers go through getScreenInstance, which keeps one instance and so runs the
     * whole setup below once.
     */
    protected GazeProgressionScreen() {
        // Passes the evil arcana sweetener sound and two fixed integers to the base progression
        // screen.
        super(MalumSoundEvents.ARCANA_SWEETENER_EVIL, 1024, 768);
        // Assigned here, ahead of entry and object setup, instead of waiting for the screen to be
        // initialised when it is opened.
        this.minecraft = Minecraft.getInstance();

        // Must come first: the event and setupObjects below both run after the entries exist.
        setupEntries();
        // Posted between the two setup steps, so anything that handles it runs after this screen's
        // own entries are placed and before widgets are built from them.
        NeoForge.EVENT_BUS.post(new SetupMalumCodexEntriesEvent());
        // Builds the widget objects last; openCodexViaTransition later reads index 0 of
        // bookObjectHandler, which is only filled once this has run.
        setupObjects();
    }

    /**
     * Overrides the one-argument form to always use this screen's backdrop.
     */
    @Override
    public void renderBackground(PoseStack poseStack) {
        // Both factors are the same value, 0.30f.
        renderBackground(poseStack, BACKGROUND_TEXTURE, 0.30f, 0.30f);
    }

    /**
     * Supplies the entry collection the base screen works from.
     */
    @Override
    public Collection<PlacedBookEntry> getEntries() {
        // Returns the live static list itself, not a copy, so changes made through the result
        // change what this screen shows.
        return GAZE_ENTRIES;
    }

    /**
     * Lazy accessor: the first call pays for the full constructor (every addEntry call, the event
     * post and object setup); later calls return the stored instance untouched.
     */
    public static GazeProgressionScreen getScreenInstance() {
        // Only a null field triggers construction, so entries are laid out once per instance and
        // never rebuilt on reopening.
        if (screen == null) {
            screen = new GazeProgressionScreen();
        }
        return screen;
    }

    /**
     * Opening path that passes true to openScreen and plays the codex-open sound through the
     * sweetened player at 1.25f.
     */
    public static void openCodexViaItem() {
        getScreenInstance().openScreen(true);
        // Uses screen directly because getScreenInstance on the line above has just made sure it
        // is set.
        screen.playSweetenedSound(MalumSoundEvents.ARCANA_CODEX_OPEN, 1.25f);
    }

    /**
     * Opening path used when arriving from another codex screen: it passes false to openScreen,
     * turns the view to the first object, plays the evil transition sound and starts the
     * transition countdown.
     */
    public static void openCodexViaTransition() {
        getScreenInstance().openScreen(false);
        // Index 0 of bookObjectHandler; the first entry added in setupEntries is
        // chronicles_of_the_soul at position (0, 0), the button that leads back to the arcana
        // screen.
        screen.faceObject(screen.bookObjectHandler.get(0));
        screen.playSound(MalumSoundEvents.ARCANA_TRANSITION_EVIL, 1.25f, 1);
        // Counted on the shared instance, so the tally grows across every transition into this
        // screen for as long as the instance lives.
        screen.timesTransitioned++;
        // Restarts the timer at the full duration each time, whatever value a previous transition
        // left behind.
        screen.transitionTimer = screen.getTransitionDuration();
        // Clears the item's static flag after switching, so the next use of the item does not ask
        // for this screen again.
        EncyclopediaEsotericaItem.shouldOpenVoidCodex = false;
    }

    /**
     * Lays out every entry by calling addEntry with an id, an x and y grid position and a builder
     * callback that sets the widget, its pages and its flags; the geas pact goes through a
     * separate helper. Config.disableGazeRites is read here only, and since this runs once per
     * instance, changing it later does not alter an already built screen.
     */
    @Override
    public void setupEntries() {
        // Static switch raised for the span of this method: every page constructed between here
        // and the reset at the end is created while it is true.
        BookPage.isVoidThemed = true;
        // Map origin; instead of pages it gets a ScreenOpenerObject whose action is the arcana
        // screen's transition opener, drawn with a 20 by 20 icon.
        addEntry("chronicles_of_the_soul", 0, 0, builder -> builder
                .setWidgetSupplier((entry, x, y) -> new ScreenOpenerObject(entry, x, y, ArcanaProgressionScreen::openCodexViaTransition, MalumMod.malumPath("textures/gui/book/icons/arcana_button.png"), 20, 20))
                .configureWidget(b -> b.setStyle(BookWidgetStyle.DARK_GRAND_SOULWOOD)));

        // Head of the column at x = 0: soul imbuement, gift and dagger uses sit at y = 1, 2 and 3
        // directly below the origin.
        addEntry("gaze.soul_imbuement", 0, 1, builder -> builder
                .configureWidget(b -> b.setIcon(GazeMod.ENCYCLOPEDIA_UNVEILED).setStyle(BookWidgetStyle.GILDED_SOULWOOD))
                .addPage(new HeadlineTextPage("gaze.soul_imbuement", "gaze.soul_imbuement.1"))
                .addPage(new TextPage("gaze.soul_imbuement.2"))
                .addPage(new TextPage("gaze.soul_imbuement.3"))
                .addPage(new TextPage("gaze.soul_imbuement.4"))
                .addPage(SpiritInfusionPage.fromOutput(GazeMod.ENCYCLOPEDIA_UNVEILED.get()))
        );

        // Small widget style, with its last page showing the infusion recipe that outputs the veil
        // dagger.
        addEntry("gaze.gift", 0, 2, builder -> builder
                .configureWidget(b -> b.setIcon(GazeMod.VEIL_DAGGER).setStyle(BookWidgetStyle.SMALL_SOULWOOD))
                .addPage(new HeadlineTextPage("gaze.gift", "gaze.gift.1"))
                .addPage(new TextPage("gaze.gift.2"))
                .addPage(new TextPage("gaze.gift.3"))
                .addPage(SpiritInfusionPage.fromOutput(GazeMod.VEIL_DAGGER.get()))
        );

        // Text-only entry of two pages, with a Malum umbral spirit as its icon.
        addEntry("gaze.veil_dagger_uses", 0, 3, builder -> builder
                .configureWidget(b -> b.setIcon(MalumItems.UMBRAL_SPIRIT).setStyle(BookWidgetStyle.SOULWOOD))
                .addPage(new HeadlineTextPage("gaze.veil_dagger_uses", "gaze.veil_dagger_uses.1"))
                .addPage(new TextPage("gaze.veil_dagger_uses.2"))
        );

        // First of the entries marked afterUmbralCrystal; this one and swift_spiral share column x
        // = -4, at y = 14 and y = 12.
        addEntry("spirit_saber", -4, 14, builder -> builder
                .configureWidget(b -> b.setIcon(GazeMod.SPIRIT_SABER).setStyle(BookWidgetStyle.GILDED_SOULWOOD))
                .addPage(new HeadlineTextPage("spirit_saber", "spirit_saber.1"))
                .addPage(new TextPage("spirit_saber.2"))
                .addPage(SpiritInfusionPage.fromOutput(GazeMod.SPIRIT_SABER.get()))
                .afterUmbralCrystal()
        );

        addEntry("swift_spiral", -4, 12, builder -> builder
                .configureWidget(b -> b.setIcon(GazeMod.SWIFT_SPIRAL).setStyle(BookWidgetStyle.GILDED_SOULWOOD))
                .addPage(new HeadlineTextPage("swift_spiral", "swift_spiral.1"))
                .addPage(SpiritInfusionPage.fromOutput(GazeMod.SWIFT_SPIRAL.get()))
                .afterUmbralCrystal()
        );

        // Holds only a headline page, whose body key is future_secret, and no recipe page.
        addEntry("spirit_fusion_enchanting", 0, 14, builder -> builder
                .configureWidget(b -> b.setIcon(Items.ENCHANTED_BOOK).setStyle(BookWidgetStyle.GILDED_SOULWOOD))
                .addPage(new HeadlineTextPage("spirit_fusion_enchanting", "future_secret"))
        );

        // Start of the first rune diagonal: each following rune moves one column left and one row
        // down, from (-4, 5) through (-5, 6) and (-6, 7) to (-7, 8).
        addEntry("rune_of_beyond_the_veil", -4, 5, builder -> builder
                .configureWidget(b -> b.setIcon(GazeMod.RUNE_OF_BEYOND_THE_VEIL).setStyle(BookWidgetStyle.WITHERED))
                .addPage(new HeadlineTextPage("rune_of_beyond_the_veil", "rune_of_beyond_the_veil.1"))
                .addPage(RuneworkingPage.fromOutput(GazeMod.RUNE_OF_BEYOND_THE_VEIL.get()))
                .afterUmbralCrystal()
        );

        // Withered-style rune entry on the first diagonal; like the others, a headline page
        // followed by the runeworking recipe for its rune.
        addEntry("rune_of_blighted_presence", -5, 6, builder -> builder
                .configureWidget(b -> b.setIcon(GazeMod.RUNE_OF_BLIGHTED_PRESENCE).setStyle(BookWidgetStyle.WITHERED))
                .addPage(new HeadlineTextPage("rune_of_blighted_presence", "rune_of_blighted_presence.1"))
                .addPage(RuneworkingPage.fromOutput(GazeMod.RUNE_OF_BLIGHTED_PRESENCE.get()))
                .afterUmbralCrystal()
        );

        // Third step of the first diagonal, at (-6, 7).
        addEntry("rune_of_out_of_phase", -6, 7, builder -> builder
                .configureWidget(b -> b.setIcon(GazeMod.RUNE_OF_OUT_OF_PHASE).setStyle(BookWidgetStyle.WITHERED))
                .addPage(new HeadlineTextPage("rune_of_out_of_phase", "rune_of_out_of_phase.1"))
                .addPage(RuneworkingPage.fromOutput(GazeMod.RUNE_OF_OUT_OF_PHASE.get()))
                .afterUmbralCrystal()
        );

        // Last of the first diagonal at (-7, 8).
        addEntry("rune_of_touch_of_void", -7, 8, builder -> builder
                .configureWidget(b -> b.setIcon(GazeMod.RUNE_OF_TOUCH_OF_VOID).setStyle(BookWidgetStyle.WITHERED))
                .addPage(new HeadlineTextPage("rune_of_touch_of_void", "rune_of_touch_of_void.1"))
                .addPage(RuneworkingPage.fromOutput(GazeMod.RUNE_OF_TOUCH_OF_VOID.get()))
                .afterUmbralCrystal()
        );

        // Start of the second rune diagonal, two rows below the first at the same x: (-5, 8)
        // against blighted presence at (-5, 6), then (-6, 9), (-7, 10) and (-8, 11).
        addEntry("rune_of_gymir", -5, 8, builder -> builder
                .configureWidget(b -> b.setIcon(GazeMod.RUNE_OF_GYMIR).setStyle(BookWidgetStyle.WITHERED))
                .addPage(new HeadlineTextPage("rune_of_gymir", "rune_of_gymir.1"))
                .addPage(RuneworkingPage.fromOutput(GazeMod.RUNE_OF_GYMIR.get()))
                .afterUmbralCrystal()
        );

        // Second step of the second diagonal, at (-6, 9).
        addEntry("rune_of_ymir", -6, 9, builder -> builder
                .configureWidget(b -> b.setIcon(GazeMod.RUNE_OF_YMIR).setStyle(BookWidgetStyle.WITHERED))
                .addPage(new HeadlineTextPage("rune_of_ymir", "rune_of_ymir.1"))
                .addPage(RuneworkingPage.fromOutput(GazeMod.RUNE_OF_YMIR.get()))
                .afterUmbralCrystal()
        );

        // Third step of the second diagonal, at (-7, 10).
        addEntry("rune_of_eir", -7, 10, builder -> builder
                .configureWidget(b -> b.setIcon(GazeMod.RUNE_OF_EIR).setStyle(BookWidgetStyle.WITHERED))
                .addPage(new HeadlineTextPage("rune_of_eir", "rune_of_eir.1"))
                .addPage(RuneworkingPage.fromOutput(GazeMod.RUNE_OF_EIR.get()))
                .afterUmbralCrystal()
        );

        // Ends the second diagonal at (-8, 11), the furthest left entry on the map.
        addEntry("rune_of_fafnir", -8, 11, builder -> builder
                .configureWidget(b -> b.setIcon(GazeMod.RUNE_OF_FAFNIR).setStyle(BookWidgetStyle.WITHERED))
                .addPage(new HeadlineTextPage("rune_of_fafnir", "rune_of_fafnir.1"))
                .addPage(RuneworkingPage.fromOutput(GazeMod.RUNE_OF_FAFNIR.get()))
                .afterUmbralCrystal()
        );

        // Carries no infusion page of its own: its two recipes, for this ring and the compromise
        // ring, sit in nested entries built with BookEntry.build and attached as references keyed
        // by each ring item.
        addEntry("meditation_ring", -1, 11, builder -> builder
                .withTraceFragmentEntry()
                .configureWidget(b -> b.setIcon(GazeMod.MEDITATION_RING).setStyle(BookWidgetStyle.GILDED_SOULWOOD))
                .addPage(new HeadlineTextPage("meditation_ring", "meditation_ring.1"))
                .addPage(new TextPage("meditation_ring.2"))
                .addReference(new EntryReference(GazeMod.MEDITATION_RING, BookEntry.build("meditation_ring.reexamination")
                        .addPage(SpiritInfusionPage.fromOutput(GazeMod.MEDITATION_RING.get()))))
                .addReference(new EntryReference(GazeMod.COMPROMISE_RING, BookEntry.build("compromise_ring.reexamination")
                        .addPage(SpiritInfusionPage.fromOutput(GazeMod.COMPROMISE_RING.get()))))
                .afterUmbralCrystal()
        );

        // One of three trace fragment entries placed around (0, 10): the ring at (-1, 11), this
        // necklace at (0, 10) and the brooch at (1, 9).
        addEntry("charge_necklace", 0, 10, builder -> builder
                .withTraceFragmentEntry()
                .configureWidget(b -> b.setIcon(GazeMod.CHARGE_NECKLACE).setStyle(BookWidgetStyle.SMALL_SOULWOOD))
                .addPage(new HeadlineTextPage("charge_necklace", "charge_necklace.1"))
                .addPage(SpiritInfusionPage.fromOutput(GazeMod.CHARGE_NECKLACE.get()))
                .afterUmbralCrystal()
        );

        // Right-hand end of that short row of trinkets, one column right and one row up from the
        // necklace.
        addEntry("sluggish_brooch", 1, 9, builder -> builder
                .withTraceFragmentEntry()
                .configureWidget(b -> b.setIcon(GazeMod.SLUGGISH_BROOCH).setStyle(BookWidgetStyle.SMALL_SOULWOOD))
                .addPage(new HeadlineTextPage("sluggish_brooch", "sluggish_brooch.1"))
                .addPage(SpiritInfusionPage.fromOutput(GazeMod.SLUGGISH_BROOCH.get()))
                .afterUmbralCrystal()
        );

        // Opens with a weeping well page for the seidhr item instead of a headline page, and puts
        // a text page after the infusion recipe.
        addEntry("seidhr", -5, 13, builder -> builder
                .withTraceFragmentEntry()
                .configureWidget(b -> b.setIcon(GazeMod.SEIDHR).setStyle(BookWidgetStyle.GILDED_SOULWOOD))
                .addPage(new WeepingWellTextPage("seidhr", "seidhr.1", GazeMod.SEIDHR.get()))
                .addPage(new TextPage("seidhr.2"))
                .addPage(new TextPage("seidhr.3"))
                .addPage(SpiritInfusionPage.fromOutput(GazeMod.SEIDHR.get()))
                .addPage(new TextPage("seidhr.4"))
                .afterUmbralCrystal()
        );

        // The widget icon is the astral splintered world item, while the weeping well page and the
        // infusion recipe both use the splintered world item.
        addEntry("splintered_world", -3, 13, builder -> builder
                .withTraceFragmentEntry()
                .configureWidget(b -> b.setIcon(GazeMod.ASTRAL_SPLINTERED_WORLD).setStyle(BookWidgetStyle.GILDED_SOULWOOD))
                .addPage(new WeepingWellTextPage("splintered_world", "splintered_world.1", GazeMod.SPLINTERED_WORLD.get()))
                .addPage(new TextPage("splintered_world.2"))
                .addPage(new TextPage("splintered_world.3"))
                .addPage(SpiritInfusionPage.fromOutput(GazeMod.SPLINTERED_WORLD.get()))
                .afterUmbralCrystal()
        );

        // Added through the Malum geas helper, which is handed this screen, rather than through
        // addEntry; it sits on the centre column at (0, 6).
        GeasEntries.addGeasEntry(this, GazeGeasEffectTypeRegistry.PACT_OF_ENCROACHING, 0, 6);

        // Trace fragment entry at (-3, 9), between the rune diagonals and the trinket row.
        addEntry("soul_rapier", -3, 9, builder -> builder
                .withTraceFragmentEntry()
                .configureWidget(b -> b.setIcon(GazeMod.SOUL_RAPIER).setStyle(BookWidgetStyle.SOULWOOD))
                .addPage(new HeadlineTextPage("soul_rapier", "soul_rapier.1"))
                .addPage(new TextPage("soul_rapier.2"))
                .addPage(SpiritInfusionPage.fromOutput(GazeMod.SOUL_RAPIER.get()))
                .afterUmbralCrystal()
        );

        // When rites are disabled none of the fourteen entries below are added: the lore entry and
        // thirteen rite entries.
        if(!Config.disableGazeRites) {
            // Centre of the rite cluster at (5, 7); the lesser arcane rite sits one column left at
            // (4, 7) and the other rites surround it. Each rite entry pairs its lesser rite with
            // its greater rite, as text then recipe for each, giving four pages. Each corrupt
            // entry is one column right of its plain one, for example sacred at (4, 4) and corrupt
            // sacred at (5, 4), uses the same rite registry objects with corrupt_ text keys and
            // the dark totemic soulwood style; the arcane rite has no corrupt counterpart.
            addEntry("gaze_rites_lore", 5, 7, builder -> builder
                    .configureWidget(widget -> widget.setIcon(MalumItems.SPIRIT_JAR).setStyle(BookWidgetStyle.RUNEWOOD))
                    .addPage(new HeadlineTextPage("gaze_rites_lore", "gaze_rites_lore.1"))
                    .addPage(new TextPage("gaze_rites_lore.2"))
                    .afterUmbralCrystal()
            );

            // Gaze Lesser Arcane Rite
            addEntry("gaze_lesser_arcane_rite", 4, 7, builder -> builder
                    .setWidgetSupplier(RiteEntryObject::new)
                    .configureWidget(b -> b.setStyle(BookWidgetStyle.DARK_TOTEMIC_RUNEWOOD))
                    .addPage(new SpiritRiteTextPage(GazeRiteRegistry.GAZE_LESSER_ARCANE_RITE, "gaze_lesser_arcane_rite"))
                    .addPage(new SpiritRiteRecipePage(GazeRiteRegistry.GAZE_LESSER_ARCANE_RITE))
                    .addPage(new SpiritRiteTextPage(GazeRiteRegistry.GAZE_GREATER_ARCANE_RITE, "gaze_greater_arcane_rite"))
                    .addPage(new SpiritRiteRecipePage(GazeRiteRegistry.GAZE_GREATER_ARCANE_RITE))
                    .afterUmbralCrystal()
            );



            // Gaze Lesser Sacred Rite
            addEntry("gaze_lesser_sacred_rite", 4, 4, builder -> builder
                    .setWidgetSupplier(RiteEntryObject::new)
                    .configureWidget(b -> b.setStyle(BookWidgetStyle.DARK_TOTEMIC_RUNEWOOD))
                    .addPage(new SpiritRiteTextPage(GazeRiteRegistry.GAZE_LESSER_SACRED_RITE, "gaze_lesser_sacred_rite"))
                    .addPage(new SpiritRiteRecipePage(GazeRiteRegistry.GAZE_LESSER_SACRED_RITE))
                    .addPage(new SpiritRiteTextPage(GazeRiteRegistry.GAZE_GREATER_SACRED_RITE, "gaze_greater_sacred_rite"))
                    .addPage(new SpiritRiteRecipePage(GazeRiteRegistry.GAZE_GREATER_SACRED_RITE))
                    .afterUmbralCrystal()
            );

            // Corrupt Gaze Lesser Sacred Rite
            addEntry("corrupt_gaze_lesser_sacred_rite", 5, 4, builder -> builder
                    .configureWidget(b -> b.setStyle(BookWidgetStyle.DARK_TOTEMIC_SOULWOOD))
                    .setWidgetSupplier(RiteEntryObject::new)
                    .addPage(new SpiritRiteTextPage(GazeRiteRegistry.GAZE_LESSER_SACRED_RITE, "corrupt_gaze_lesser_sacred_rite"))
                    .addPage(new SpiritRiteRecipePage(GazeRiteRegistry.GAZE_LESSER_SACRED_RITE))
                    .addPage(new SpiritRiteTextPage(GazeRiteRegistry.GAZE_GREATER_SACRED_RITE, "corrupt_gaze_greater_sacred_rite"))
                    .addPage(new SpiritRiteRecipePage(GazeRiteRegistry.GAZE_GREATER_SACRED_RITE))
                    .afterUmbralCrystal()
            );


            // Gaze Lesser Aerial Rite
            addEntry("gaze_lesser_aerial_rite", 5, 5, builder -> builder
                    .setWidgetSupplier(RiteEntryObject::new)
                    .configureWidget(b -> b.setStyle(BookWidgetStyle.DARK_TOTEMIC_RUNEWOOD))
                    .addPage(new SpiritRiteTextPage(GazeRiteRegistry.GAZE_LESSER_AERIAL_RITE, "gaze_lesser_aerial_rite"))
                    .addPage(new SpiritRiteRecipePage(GazeRiteRegistry.GAZE_LESSER_AERIAL_RITE))
                    .addPage(new SpiritRiteTextPage(GazeRiteRegistry.GAZE_GREATER_AERIAL_RITE, "gaze_greater_aerial_rite"))
                    .addPage(new SpiritRiteRecipePage(GazeRiteRegistry.GAZE_GREATER_AERIAL_RITE))
                    .afterUmbralCrystal()
            );

            // Corrupt Gaze Lesser Aerial Rite
            addEntry("corrupt_gaze_lesser_aerial_rite", 6, 5, builder -> builder
                    .configureWidget(b -> b.setStyle(BookWidgetStyle.DARK_TOTEMIC_SOULWOOD))
                    .setWidgetSupplier(RiteEntryObject::new)
                    .addPage(new SpiritRiteTextPage(GazeRiteRegistry.GAZE_LESSER_AERIAL_RITE, "corrupt_gaze_lesser_aerial_rite"))
                    .addPage(new SpiritRiteRecipePage(GazeRiteRegistry.GAZE_LESSER_AERIAL_RITE))
                    .addPage(new SpiritRiteTextPage(GazeRiteRegistry.GAZE_GREATER_AERIAL_RITE, "corrupt_gaze_greater_aerial_rite"))
                    .addPage(new SpiritRiteRecipePage(GazeRiteRegistry.GAZE_GREATER_AERIAL_RITE))
                    .afterUmbralCrystal()
            );

            // Gaze Lesser Aqueous Rite
            addEntry("gaze_lesser_aqueous_rite", 6, 6, builder -> builder
                    .setWidgetSupplier(RiteEntryObject::new)
                    .configureWidget(b -> b.setStyle(BookWidgetStyle.DARK_TOTEMIC_RUNEWOOD))
                    .addPage(new SpiritRiteTextPage(GazeRiteRegistry.GAZE_LESSER_AQUEOUS_RITE, "gaze_lesser_aqueous_rite"))
                    .addPage(new SpiritRiteRecipePage(GazeRiteRegistry.GAZE_LESSER_AQUEOUS_RITE))
                    .addPage(new SpiritRiteTextPage(GazeRiteRegistry.GAZE_GREATER_AQUEOUS_RITE, "gaze_greater_aqueous_rite"))
                    .addPage(new SpiritRiteRecipePage(GazeRiteRegistry.GAZE_GREATER_AQUEOUS_RITE))
                    .afterUmbralCrystal()
            );

            // Corrupt Gaze Lesser Aqueous Rite
            addEntry("corrupt_gaze_lesser_aqueous_rite", 7, 6, builder -> builder
                    .configureWidget(b -> b.setStyle(BookWidgetStyle.DARK_TOTEMIC_SOULWOOD))
                    .setWidgetSupplier(RiteEntryObject::new)
                    .addPage(new SpiritRiteTextPage(GazeRiteRegistry.GAZE_LESSER_AQUEOUS_RITE, "corrupt_gaze_lesser_aqueous_rite"))
                    .addPage(new SpiritRiteRecipePage(GazeRiteRegistry.GAZE_LESSER_AQUEOUS_RITE))
                    .addPage(new SpiritRiteTextPage(GazeRiteRegistry.GAZE_GREATER_AQUEOUS_RITE, "corrupt_gaze_greater_aqueous_rite"))
                    .addPage(new SpiritRiteRecipePage(GazeRiteRegistry.GAZE_GREATER_AQUEOUS_RITE))
                    .afterUmbralCrystal()
            );

            // Gaze Lesser Earthen Rite
            addEntry("gaze_lesser_earthen_rite", 6, 8, builder -> builder
                    .setWidgetSupplier(RiteEntryObject::new)
                    .configureWidget(b -> b.setStyle(BookWidgetStyle.DARK_TOTEMIC_RUNEWOOD))
                    .addPage(new SpiritRiteTextPage(GazeRiteRegistry.GAZE_LESSER_EARTHEN_RITE, "gaze_lesser_earthen_rite"))
                    .addPage(new SpiritRiteRecipePage(GazeRiteRegistry.GAZE_LESSER_EARTHEN_RITE))
                    .addPage(new SpiritRiteTextPage(GazeRiteRegistry.GAZE_GREATER_EARTHEN_RITE, "gaze_greater_earthen_rite"))
                    .addPage(new SpiritRiteRecipePage(GazeRiteRegistry.GAZE_GREATER_EARTHEN_RITE))
                    .afterUmbralCrystal()
            );

            // Corrupt Gaze Lesser Earthen Rite
            addEntry("corrupt_gaze_lesser_earthen_rite", 7, 8, builder -> builder
                    .configureWidget(b -> b.setStyle(BookWidgetStyle.DARK_TOTEMIC_SOULWOOD))
                    .setWidgetSupplier(RiteEntryObject::new)
                    .addPage(new SpiritRiteTextPage(GazeRiteRegistry.GAZE_LESSER_EARTHEN_RITE, "corrupt_gaze_lesser_earthen_rite"))
                    .addPage(new SpiritRiteRecipePage(GazeRiteRegistry.GAZE_LESSER_EARTHEN_RITE))
                    .addPage(new SpiritRiteTextPage(GazeRiteRegistry.GAZE_GREATER_EARTHEN_RITE, "corrupt_gaze_greater_earthen_rite"))
                    .addPage(new SpiritRiteRecipePage(GazeRiteRegistry.GAZE_GREATER_EARTHEN_RITE))
                    .afterUmbralCrystal()
            );

            // Gaze Lesser Infernal Rite
            addEntry("gaze_lesser_infernal_rite", 5, 9, builder -> builder
                    .setWidgetSupplier(RiteEntryObject::new)
                    .configureWidget(b -> b.setStyle(BookWidgetStyle.DARK_TOTEMIC_RUNEWOOD))
                    .addPage(new SpiritRiteTextPage(GazeRiteRegistry.GAZE_LESSER_INFERNAL_RITE, "gaze_lesser_infernal_rite"))
                    .addPage(new SpiritRiteRecipePage(GazeRiteRegistry.GAZE_LESSER_INFERNAL_RITE))
                    .addPage(new SpiritRiteTextPage(GazeRiteRegistry.GAZE_GREATER_INFERNAL_RITE, "gaze_greater_infernal_rite"))
                    .addPage(new SpiritRiteRecipePage(GazeRiteRegistry.GAZE_GREATER_INFERNAL_RITE))
                    .afterUmbralCrystal()
            );

            // Corrupt Gaze Lesser Infernal Rite
            addEntry("corrupt_gaze_lesser_infernal_rite", 6, 9, builder -> builder
                    .configureWidget(b -> b.setStyle(BookWidgetStyle.DARK_TOTEMIC_SOULWOOD))
                    .setWidgetSupplier(RiteEntryObject::new)
                    .addPage(new SpiritRiteTextPage(GazeRiteRegistry.GAZE_LESSER_INFERNAL_RITE, "corrupt_gaze_lesser_infernal_rite"))
                    .addPage(new SpiritRiteRecipePage(GazeRiteRegistry.GAZE_LESSER_INFERNAL_RITE))
                    .addPage(new SpiritRiteTextPage(GazeRiteRegistry.GAZE_GREATER_INFERNAL_RITE, "corrupt_gaze_greater_infernal_rite"))
                    .addPage(new SpiritRiteRecipePage(GazeRiteRegistry.GAZE_GREATER_INFERNAL_RITE))
                    .afterUmbralCrystal()
            );

            // Gaze Lesser Wicked Rite
            addEntry("gaze_lesser_wicked_rite", 4, 10, builder -> builder
                    .setWidgetSupplier(RiteEntryObject::new)
                    .configureWidget(b -> b.setStyle(BookWidgetStyle.DARK_TOTEMIC_RUNEWOOD))
                    .addPage(new SpiritRiteTextPage(GazeRiteRegistry.GAZE_LESSER_WICKED_RITE, "gaze_lesser_wicked_rite"))
                    .addPage(new SpiritRiteRecipePage(GazeRiteRegistry.GAZE_LESSER_WICKED_RITE))
                    .addPage(new SpiritRiteTextPage(GazeRiteRegistry.GAZE_GREATER_WICKED_RITE, "gaze_greater_wicked_rite"))
                    .addPage(new SpiritRiteRecipePage(GazeRiteRegistry.GAZE_GREATER_WICKED_RITE))
                    .afterUmbralCrystal()
            );

            // Corrupt Gaze Lesser Wicked Rite
            addEntry("corrupt_gaze_lesser_wicked_rite", 5, 10, builder -> builder
                    .configureWidget(b -> b.setStyle(BookWidgetStyle.DARK_TOTEMIC_SOULWOOD))
                    .setWidgetSupplier(RiteEntryObject::new)
                    .addPage(new SpiritRiteTextPage(GazeRiteRegistry.GAZE_LESSER_WICKED_RITE, "corrupt_gaze_lesser_wicked_rite"))
                    .addPage(new SpiritRiteRecipePage(GazeRiteRegistry.GAZE_LESSER_WICKED_RITE))
                    .addPage(new SpiritRiteTextPage(GazeRiteRegistry.GAZE_GREATER_WICKED_RITE, "corrupt_gaze_greater_wicked_rite"))
                    .addPage(new SpiritRiteRecipePage(GazeRiteRegistry.GAZE_GREATER_WICKED_RITE))
                    .afterUmbralCrystal()
            );
        }

        // Lowers the static switch raised at the start, so pages built after this method are not
        // created while it is true.
        BookPage.isVoidThemed = false;
    }
}
