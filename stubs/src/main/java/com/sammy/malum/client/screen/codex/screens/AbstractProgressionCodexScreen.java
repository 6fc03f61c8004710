// Stand-in for Malum's AbstractProgressionCodexScreen (outside code that cannot be had; drawing is
// the host renderer's and is not rebuilt): a codex screen of placed entries and their widgets.
package com.sammy.malum.client.screen.codex.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import com.sammy.malum.client.screen.codex.PlacedBookEntry;
import com.sammy.malum.client.screen.codex.objects.EntryObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public abstract class AbstractProgressionCodexScreen extends Screen {
    public final Supplier<SoundEvent> sweetenerSound;
    public final int bookInsideWidth;
    public final int bookInsideHeight;
    public final List<EntryObject> bookObjectHandler = new ArrayList<>();
    public EntryObject facedObject;
    public int timesTransitioned;
    public int transitionTimer;

    protected AbstractProgressionCodexScreen(Supplier<SoundEvent> sweetenerSound, int bookInsideWidth, int bookInsideHeight) {
        super(Component.translatable("malum.gui.book.title"));
        this.sweetenerSound = sweetenerSound;
        this.bookInsideWidth = bookInsideWidth;
        this.bookInsideHeight = bookInsideHeight;
    }

    public abstract void renderBackground(PoseStack poseStack);

    /**
     * This stub only looks the texture up; both parallax values are ignored and nothing is drawn.
     */
    public void renderBackground(PoseStack poseStack, ResourceLocation texture, float xParallax, float yParallax) {
        minecraft.getTextureManager().getTexture(texture);
    }

    public abstract Collection<PlacedBookEntry> getEntries();

    public abstract void setupEntries();

    public void addEntry(String identifier, int xOffset, int yOffset, Consumer<PlacedBookEntry> config) {
        PlacedBookEntry entry = new PlacedBookEntry(identifier, xOffset, yOffset);
        config.accept(entry);
        getEntries().add(entry);
    }

    public void setupObjects() {
        bookObjectHandler.clear();
        for (PlacedBookEntry entry : getEntries()) {
            bookObjectHandler.add(entry.widgetSupplier.create(entry, entry.xOffset * 40, entry.yOffset * 40));
        }
    }

    /**
     * In this stub ignoreNextMouseClick is not used; the call only makes this the current screen.
     */
    public void openScreen(boolean ignoreNextMouseClick) {
        minecraft.setScreen(this);
    }

    public void faceObject(EntryObject object) {
        facedObject = object;
    }

    public int getTransitionDuration() {
        return 40;
    }

    public void playSound(Supplier<SoundEvent> sound, float volume, float pitch) {
        minecraft.getSoundManager().play(sound.get(), volume, pitch);
    }

    public void playSweetenedSound(Supplier<SoundEvent> sound, float pitch) {
        playSound(sound, 1f, pitch);
        playSound(sweetenerSound, 1f, pitch);
    }
}
