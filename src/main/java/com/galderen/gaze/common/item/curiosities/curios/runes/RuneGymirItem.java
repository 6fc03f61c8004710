/*
 * A rune curio that drives downward any target its wearer damages while that target stands in
 * water or rain.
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
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

public class RuneGymirItem extends AbstractRuneCurioItem implements IMalumEventResponder {
	public RuneGymirItem(Properties builder) {
		super(builder, MalumSpiritTypes.AERIAL_SPIRIT);
	}

	@Override
	public void addExtraTooltipLines(final Consumer<Component> consumer) {
		consumer.accept(ComponentHelper.positiveCurioEffect("rune_of_gymir"));
	}

	@Override
	public void outgoingDamageEvent(final LivingDamageEvent.Pre event, final LivingEntity attacker, final LivingEntity attacked, final ItemStack stack) {
		// Runs on the wearer's outgoing hits; a target that is dry and out of rain is left
		// untouched.
		if (attacked.isInWaterOrRain()) {
			final Vec3 velocity = attacked.getDeltaMovement();
			// Subtracts 0.5 from vertical velocity and keeps horizontal motion, so a target
			// falling at -0.1 now moves at -0.6.
			attacked.setDeltaMovement(velocity.x, velocity.y - 0.5f, velocity.z);
			// Setting hurtMarked makes the server send the new velocity to clients; without it a
			// player target would not feel the push.
			attacked.hurtMarked = true;
		}
	}
}
