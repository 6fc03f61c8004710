// Stand-in for Malum's SpiritRiteRecipePage (outside code that cannot be had): the spirits of a rite.
package com.sammy.malum.client.screen.codex.pages.recipe;

import com.sammy.malum.client.screen.codex.pages.BookPage;
import com.sammy.malum.core.systems.rite.TotemicRiteType;

public class SpiritRiteRecipePage extends BookPage {
    public final TotemicRiteType riteType;

    public SpiritRiteRecipePage(TotemicRiteType riteType) {
        this.riteType = riteType;
    }
}
