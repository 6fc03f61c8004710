// Stand-in for Malum's SoulwovenPouchContentsComponent (outside code that cannot be had): the
// stacks a pouch holds, first in first out, and a mutable copy to change them.
package com.sammy.malum.common.data.component;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.world.item.ItemStack;

public record SoulwovenPouchContentsComponent(List<ItemStack> items) {
    public boolean isEmpty() {
        return items.isEmpty();
    }

    public Stream<ItemStack> itemCopyStream() {
        return items.stream().map(ItemStack::copy);
    }

    public static class Mutable {
        private final List<ItemStack> items;

        public Mutable(SoulwovenPouchContentsComponent contents) {
            this.items = new ArrayList<>(contents.itemCopyStream().toList());
        }

        /** Takes out the first stack, as the pouch hands stacks out. */
        public ItemStack removeOne() {
            return items.isEmpty() ? null : items.remove(0);
        }

        /** Puts a stack back in front. */
        public int tryInsert(ItemStack stack) {
            if (stack.isEmpty()) return 0;
            items.add(0, stack.copy());
            return stack.getCount();
        }

        public SoulwovenPouchContentsComponent toImmutable() {
            return new SoulwovenPouchContentsComponent(List.copyOf(items));
        }
    }
}
