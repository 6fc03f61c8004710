/*
 * A rune curio that builds up a world anchor effect on targets its wearer hits. The first hit
 * applies the effect, and each later hit lengthens it and sometimes strengthens it.
 */
package com.galderen.gaze.common.item.curiosities.curios.runes;

import com.sammy.malum.common.item.IMalumEventResponder;
import com.sammy.malum.common.item.curiosities.curios.runes.AbstractRuneCurioItem;
import com.sammy.malum.core.helpers.ComponentHelper;
import com.sammy.malum.registry.common.MalumSpiritTypes;
import com.galderen.gaze.GazeMod;

import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

import team.lodestar.lodestone.helpers.EntityHelper;

public class RuneYmirItem extends AbstractRuneCurioItem implements IMalumEventResponder {
	public RuneYmirItem(Properties builder) {
		super(builder, MalumSpiritTypes.WICKED_SPIRIT);
	}

	@Override
	public void addExtraTooltipLines(final Consumer<Component> consumer) {
		consumer.accept(ComponentHelper.positiveCurioEffect("rune_of_ymir"));
	}

	@Override
	public void outgoingDamageEvent(final LivingDamageEvent.Pre event, final LivingEntity attacker, final LivingEntity attacked, final ItemStack stack) {
		final Holder<MobEffect> worldAnchor = GazeMod.WORLD_ANCHOR;
		MobEffectInstance effect = attacked.getEffect(worldAnchor);
		// A fresh effect lasts 60 ticks at amplifier 0, marked ambient, with particles and icon
		// shown.
		if (effect == null) attacked.addEffect(new MobEffectInstance(worldAnchor, 60, 0, true, true, true));
		else {
			// A hit on a target that is already anchored has a 10% chance to pass the effect to
			// amplifyEffect with 1 and 9.
			if (attacker.getRandom().nextFloat() < 0.1f) EntityHelper.amplifyEffect(effect, attacked, 1, 9);
			// extendEffect is called with 30 and 600 on every hit against an anchored target,
			// whatever the roll gave.
			EntityHelper.extendEffect(effect, attacked, 30, 600);
		}
	}
}
