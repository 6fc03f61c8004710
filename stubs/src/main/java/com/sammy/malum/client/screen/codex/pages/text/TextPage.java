// Stand-in for Malum's TextPage (outside code that cannot be had): a page of translated text.
package com.sammy.malum.client.screen.codex.pages.text;

import com.sammy.malum.client.screen.codex.pages.BookPage;

public class TextPage extends BookPage {
    public final String translationKey;

    public TextPage(String translationKey) {
        this.translationKey = translationKey;
    }
}
