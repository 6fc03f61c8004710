// Stand-in for Malum's PlacedBookEntry (outside code that cannot be had): an entry at its grid
// place, with the widget that shows it.
package com.sammy.malum.client.screen.codex;

import com.sammy.malum.client.screen.codex.objects.EntryObject;
import com.sammy.malum.client.screen.codex.pages.BookPage;
import com.sammy.malum.client.screen.codex.pages.EntryReference;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public class PlacedBookEntry extends BookEntry {
    public final int xOffset;
    public final int yOffset;
    public WidgetSupplier widgetSupplier = EntryObject::new;
    public Supplier<? extends Item> icon;
    public BookWidgetStyle style = BookWidgetStyle.SOULWOOD;
    public boolean afterUmbralCrystal;
    public boolean traceFragmentEntry;

    public PlacedBookEntry(String identifier, int xOffset, int yOffset) {
        super(identifier);
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public PlacedBookEntry addPage(BookPage page) {
        super.addPage(page);
        return this;
    }

    public PlacedBookEntry addReference(EntryReference reference) {
        references.add(reference);
        return this;
    }

    public PlacedBookEntry setWidgetSupplier(WidgetSupplier widgetSupplier) {
        this.widgetSupplier = widgetSupplier;
        return this;
    }

    public PlacedBookEntry configureWidget(Consumer<PlacedBookEntry> config) {
        config.accept(this);
        return this;
    }

    public PlacedBookEntry setIcon(Supplier<? extends Item> icon) {
        this.icon = icon;
        return this;
    }

    public PlacedBookEntry setIcon(Item icon) {
        return setIcon(() -> icon);
    }

    public PlacedBookEntry setStyle(BookWidgetStyle style) {
        this.style = style;
        return this;
    }

    public PlacedBookEntry afterUmbralCrystal() {
        afterUmbralCrystal = true;
        return this;
    }

    public PlacedBookEntry withTraceFragmentEntry() {
        traceFragmentEntry = true;
        return this;
    }

    public interface WidgetSupplier {
        EntryObject create(PlacedBookEntry entry, int x, int y);
    }
}
