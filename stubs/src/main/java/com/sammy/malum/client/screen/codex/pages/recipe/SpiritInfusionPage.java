// Stand-in for Malum's SpiritInfusionPage (outside code that cannot be had): the recipe page of an output item.
package com.sammy.malum.client.screen.codex.pages.recipe;

import com.sammy.malum.client.screen.codex.pages.BookPage;

import net.minecraft.world.item.Item;

public class SpiritInfusionPage extends BookPage {
    public final Item output;

    private SpiritInfusionPage(Item output) {
        this.output = output;
    }

    public static SpiritInfusionPage fromOutput(Item output) {
        return new SpiritInfusionPage(output);
    }
}
