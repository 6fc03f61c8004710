// Stand-in for Malum's HeadlineTextPage (outside code that cannot be had): a text page with a headline.
package com.sammy.malum.client.screen.codex.pages.text;

public class HeadlineTextPage extends TextPage {
    public final String headline;

    public HeadlineTextPage(String headline, String translationKey) {
        super(translationKey);
        this.headline = headline;
    }
}
