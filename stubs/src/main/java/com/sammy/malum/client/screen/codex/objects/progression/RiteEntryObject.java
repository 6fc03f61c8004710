// Stand-in for Malum's RiteEntryObject (outside code that cannot be had): the widget of a rite entry.
package com.sammy.malum.client.screen.codex.objects.progression;

import com.sammy.malum.client.screen.codex.PlacedBookEntry;
import com.sammy.malum.client.screen.codex.objects.EntryObject;

public class RiteEntryObject extends EntryObject {
    public RiteEntryObject(PlacedBookEntry entry, int posX, int posY) {
        super(entry, posX, posY);
    }
}
