/*
 * A rune curio that trades offence for defence on physical damage: hits the wearer takes are cut
 * by a flat 2, and hits the wearer deals are cut by a flat 1. Only damage sources tagged as
 * physical are changed.
 */
package com.galderen.gaze.common.item.curiosities.curios.runes;

import com.sammy.malum.common.item.IMalumEventResponder;
import com.sammy.malum.common.item.curiosities.curios.runes.AbstractRuneCurioItem;
import com.sammy.malum.core.helpers.ComponentHelper;
import com.sammy.malum.registry.common.MalumSpiritTypes;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

public class RunePhaseItem extends AbstractRuneCurioItem implements IMalumEventResponder {
	public RunePhaseItem(Properties builder) {
		super(builder, MalumSpiritTypes.AERIAL_SPIRIT);
	}

	@Override
	public void addExtraTooltipLines(Consumer<Component> consumer) {
		consumer.accept(ComponentHelper.positiveCurioEffect("out_of_phase_positive"));
		consumer.accept(ComponentHelper.negativeCurioEffect("out_of_phase_negative"));
	}

	@Override
	public void incomingDamageEvent(final LivingDamageEvent.Pre event, final LivingEntity attacker, final LivingEntity attacked, final ItemStack stack) {
		if (!event.getSource().is(Tags.DamageTypes.IS_PHYSICAL)) return;
		// Physical damage with no attacking entity passes through unreduced.
		if (attacker == null) return;
		// The reduction is flat and taken from the damage as it stands, so a 6 damage hit becomes 4.
		event.setNewDamage(event.getNewDamage() - 2.0f);
	}

	@Override
	public void outgoingDamageEvent(final LivingDamageEvent.Pre event, final LivingEntity attacker, final LivingEntity attacked, final ItemStack stack) {
		if (!event.getSource().is(Tags.DamageTypes.IS_PHYSICAL)) return;
		// The outgoing penalty also works from the current damage: a 6 damage swing lands for 5.
		event.setNewDamage(event.getNewDamage() - 1.0f);
	}
}
