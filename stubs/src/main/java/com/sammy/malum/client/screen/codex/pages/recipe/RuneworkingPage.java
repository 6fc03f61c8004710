// Stand-in for Malum's RuneworkingPage (outside code that cannot be had): the recipe page of an output item.
package com.sammy.malum.client.screen.codex.pages.recipe;

import com.sammy.malum.client.screen.codex.pages.BookPage;

import net.minecraft.world.item.Item;

public class RuneworkingPage extends BookPage {
    public final Item output;

    private RuneworkingPage(Item output) {
        this.output = output;
    }

    public static RuneworkingPage fromOutput(Item output) {
        return new RuneworkingPage(output);
    }
}
