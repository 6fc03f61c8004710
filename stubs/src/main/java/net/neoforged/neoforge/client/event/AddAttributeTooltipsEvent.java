// Stand-in for NeoForge's AddAttributeTooltipsEvent (host loader): lines added to a stack's
// attribute tooltip.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class AddAttributeTooltipsEvent extends Event {
    private final ItemStack stack;
    private final List<Component> tooltips = new ArrayList<>();

    public AddAttributeTooltipsEvent(ItemStack stack) {
        this.stack = stack;
    }

    public ItemStack getStack() {
        return stack;
    }

    /**
     * Kept in a list here; NeoForge hands each line to the tooltip.
     */
    public void addTooltipLines(Component... lines) {
        tooltips.addAll(List.of(lines));
    }

    public List<Component> getTooltips() {
        return tooltips;
    }
}
