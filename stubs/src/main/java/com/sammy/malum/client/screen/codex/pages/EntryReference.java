// Stand-in for Malum's EntryReference (outside code that cannot be had): a link from an entry to
// another one, shown with an icon.
package com.sammy.malum.client.screen.codex.pages;

import com.sammy.malum.client.screen.codex.BookEntry;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public record EntryReference(Supplier<? extends Item> icon, BookEntry entry) {
}
