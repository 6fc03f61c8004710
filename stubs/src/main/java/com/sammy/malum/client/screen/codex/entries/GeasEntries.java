// Stand-in for Malum's GeasEntries (outside code that cannot be had): adds a codex entry for a geas type.
package com.sammy.malum.client.screen.codex.entries;

import com.sammy.malum.client.screen.codex.BookWidgetStyle;
import com.sammy.malum.client.screen.codex.pages.text.HeadlineTextPage;
import com.sammy.malum.client.screen.codex.screens.AbstractProgressionCodexScreen;
import com.sammy.malum.core.systems.geas.GeasEffectType;

import net.neoforged.neoforge.registries.DeferredHolder;

public class GeasEntries {
    public static void addGeasEntry(AbstractProgressionCodexScreen screen, DeferredHolder<GeasEffectType, ? extends GeasEffectType> geas, int xOffset, int yOffset) {
        String id = geas.getId().getPath();
        screen.addEntry(id, xOffset, yOffset, b -> b.setStyle(BookWidgetStyle.SOULWOOD)
                .addPage(new HeadlineTextPage(id, id + ".1")));
    }
}
