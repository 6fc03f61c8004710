// Stand-in for Malum's SpiritRiteTextPage (outside code that cannot be had): the text of a rite.
package com.sammy.malum.client.screen.codex.pages.text;

import com.sammy.malum.core.systems.rite.TotemicRiteType;

public class SpiritRiteTextPage extends TextPage {
    public final TotemicRiteType riteType;

    public SpiritRiteTextPage(TotemicRiteType riteType, String translationKey) {
        super(translationKey);
        this.riteType = riteType;
    }
}
