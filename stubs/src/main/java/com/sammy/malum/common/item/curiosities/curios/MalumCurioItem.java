// Stand-in for Malum's MalumCurioItem (outside code that cannot be had): a worn trinket, its
// tooltip lines and the attribute modifiers it gives.
package com.sammy.malum.common.item.curiosities.curios;

import com.google.common.collect.Multimap;

import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;

public class MalumCurioItem extends Item {
    public final MalumTrinketType type;

    public MalumCurioItem(Properties properties, MalumTrinketType type) {
        super(properties);
        this.type = type;
    }

    public void addExtraTooltipLines(Consumer<Component> consumer) {
    }

    /**
     * This is empty in this stub, so a curio adds no modifiers unless a subclass overrides it.
     */
    public void addAttributeModifiers(Multimap<Holder<Attribute>, AttributeModifier> map, SlotContext slotContext, ItemStack stack) {
    }

    public void addAttributeModifier(Multimap<Holder<Attribute>, AttributeModifier> map, Holder<Attribute> attribute, AttributeModifier modifier) {
        map.put(attribute, modifier);
    }

    public void curioTick(SlotContext slotContext, ItemStack stack) {
    }

    public enum MalumTrinketType {
        CLOTH, ORNATE, GILDED, ALCHEMICAL, ROTTEN, METALLIC, RUNE, VOID
    }
}
