// Stand-in for Malum's codex entry widget (outside code that cannot be had): an entry at a place.
package com.sammy.malum.client.screen.codex.objects;

import com.sammy.malum.client.screen.codex.PlacedBookEntry;

public class EntryObject {
    public final PlacedBookEntry entry;
    public final int posX;
    public final int posY;

    public EntryObject(PlacedBookEntry entry, int posX, int posY) {
        this.entry = entry;
        this.posX = posX;
        this.posY = posY;
    }
}
