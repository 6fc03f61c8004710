/*
 * A rune curio that, on every server tick, makes invisible living entities near its wearer glow so
 * they can be seen despite their invisibility.
 */
package com.galderen.gaze.common.item.curiosities.curios.runes;

import com.sammy.malum.common.item.curiosities.curios.runes.AbstractRuneCurioItem;
import com.sammy.malum.core.helpers.ComponentHelper;
import com.sammy.malum.registry.common.MalumSpiritTypes;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

public class RuneVeilItem extends AbstractRuneCurioItem {
	public RuneVeilItem(Properties builder) {
		super(builder, MalumSpiritTypes.ELDRITCH_SPIRIT);
	}

	@Override
	public void addExtraTooltipLines(final Consumer<Component> consumer) {
		consumer.accept(ComponentHelper.positiveCurioEffect("beyond_the_veil"));
	}

	@Override
	public void curioTick(final SlotContext slotContext, final ItemStack stack) {
		if (slotContext.entity().level().isClientSide) return;

		final LivingEntity wearer = slotContext.entity();
		double radius = 10.0;

		// inflate(10) grows the wearer's box by 10 blocks on every side, so the search area is a
		// box, not a sphere; the wearer and dead entities are excluded.
		List<LivingEntity> invisibleMobs = wearer.level().getEntitiesOfClass(LivingEntity.class, wearer.getBoundingBox().inflate(radius), (entity) -> entity.isInvisible() && !entity.equals(wearer) && entity.isAlive());

		for(LivingEntity mob : invisibleMobs) {
			// Glowing lasts 40 ticks at amplifier 0 with no particles; because each tick reapplies
			// it, the glow holds while the mob stays in range and fades about 2 seconds after it
			// leaves.
			mob.addEffect(new MobEffectInstance(MobEffects.GLOWING, 40, 0, false, false, true));
		}
	}
}
