// Stand-in for Malum's BookPage (outside code that cannot be had): a codex page.
package com.sammy.malum.client.screen.codex.pages;

public abstract class BookPage {
    public static boolean isVoidThemed;
}
