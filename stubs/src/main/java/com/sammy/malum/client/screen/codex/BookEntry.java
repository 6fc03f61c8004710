// Stand-in for Malum's BookEntry (outside code that cannot be had): a codex entry and its pages.
package com.sammy.malum.client.screen.codex;

import com.sammy.malum.client.screen.codex.pages.BookPage;
import com.sammy.malum.client.screen.codex.pages.EntryReference;

import java.util.ArrayList;
import java.util.List;

public class BookEntry {
    public final String identifier;
    public final List<BookPage> pages = new ArrayList<>();
    public final List<EntryReference> references = new ArrayList<>();

    protected BookEntry(String identifier) {
        this.identifier = identifier;
    }

    public static BookEntry build(String identifier) {
        return new BookEntry(identifier);
    }

    public BookEntry addPage(BookPage page) {
        pages.add(page);
        return this;
    }
}
