// Stand-in for Malum's WeepingWellTextPage (outside code that cannot be had): a headline page
// showing an item of the weeping well.
package com.sammy.malum.client.screen.codex.pages.text;

import net.minecraft.world.item.Item;

public class WeepingWellTextPage extends HeadlineTextPage {
    public final Item item;

    public WeepingWellTextPage(String headline, String translationKey, Item item) {
        super(headline, translationKey);
        this.item = item;
    }
}
