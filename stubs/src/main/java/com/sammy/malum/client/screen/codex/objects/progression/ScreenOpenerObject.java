// Stand-in for Malum's ScreenOpenerObject (outside code that cannot be had): a widget that opens
// another codex screen when clicked.
package com.sammy.malum.client.screen.codex.objects.progression;

import com.sammy.malum.client.screen.codex.PlacedBookEntry;
import com.sammy.malum.client.screen.codex.objects.EntryObject;

import net.minecraft.resources.ResourceLocation;

public class ScreenOpenerObject extends EntryObject {
    public final Runnable screenOpener;

    public ScreenOpenerObject(PlacedBookEntry entry, int posX, int posY, Runnable screenOpener, ResourceLocation texture, int textureWidth, int textureHeight) {
        super(entry, posX, posY);
        this.screenOpener = screenOpener;
    }

    public void click() {
        screenOpener.run();
    }
}
