/*
 * A rune curio that adds a second, void-typed hit, sized by the target's armor, when its wearer
 * deals damage from a source tagged as able to trigger magic. The bonus hit lands server-side
 * inside the first hit's damage event. A slash sound and a slash particle running from attacker to
 * target follow it.
 */
package com.galderen.gaze.common.item.curiosities.curios.runes;

import com.sammy.malum.common.item.IMalumEventResponder;
import com.sammy.malum.common.item.curiosities.curios.runes.AbstractRuneCurioItem;
import com.sammy.malum.core.helpers.ComponentHelper;
import com.sammy.malum.registry.common.MalumDamageTypes;
import com.sammy.malum.registry.common.MalumParticleEffectTypes;
import com.sammy.malum.registry.common.MalumSoundEvents;
import com.sammy.malum.registry.common.MalumSpiritTypes;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

import team.lodestar.lodestone.helpers.DamageTypeHelper;
import team.lodestar.lodestone.helpers.RandomHelper;
import team.lodestar.lodestone.helpers.SoundHelper;
import team.lodestar.lodestone.registry.common.tag.LodestoneDamageTypeTags;

/**
 * Magic-triggering attacks deal extra void damage equal to the target's armor // 10
 */
public class RuneVoidItem extends AbstractRuneCurioItem implements IMalumEventResponder {
	public RuneVoidItem(Properties builder) {
		super(builder, MalumSpiritTypes.UMBRAL_SPIRIT);
	}

	@Override
	public void addExtraTooltipLines(final Consumer<Component> consumer) {
		consumer.accept(ComponentHelper.positiveCurioEffect("rune_of_void"));
	}

	@Override
	public void outgoingDamageEvent(final LivingDamageEvent.Pre event, final LivingEntity attacker, final LivingEntity target, final ItemStack stack) {
		// Only a server level can host the bonus hit and the particle spawn, so calls on the
		// client stop here.
		if (!(attacker.level() instanceof ServerLevel level)) return;
		if (!event.getSource().is(LodestoneDamageTypeTags.CAN_TRIGGER_MAGIC)) return;

		float baseArmor = target.getArmorValue();
		// Armor is divided by 10 and floored: 20 armor gives 2 bonus damage, while 9 armor gives
		// 0.
		int magicDamage = (int) Math.floor(baseArmor / 10.0F);
		magicDamage = Math.max(0, magicDamage);

		// With no bonus there is also no sound or particle.
		if (magicDamage == 0) return;
		if (target.isAlive()) {
			// Clearing invulnerableTime lets the nested hurt call land, even though the triggering
			// hit has just started the target's damage immunity window.
			target.invulnerableTime = 0;
			target.hurt(DamageTypeHelper.create(level, MalumDamageTypes.VOID, attacker), magicDamage);
		}

		// The pitch is picked at random between 1 and 1.5 on each hit.
		SoundHelper.playSound(attacker, MalumSoundEvents.TYRVING_SLASH.get(), 1f, RandomHelper.randomBetween(attacker.getRandom(), 1f, 1.5f));

		// The slash takes this rune's color and is offset to the side, forward and slightly down
		// from the attacker.
		MalumParticleEffectTypes.TYRVING_SLASH.createEffect()
				.originatesFrom(attacker)
				.targets(target)
				.verticalSlashRotation()
				.color(stack.getItem())
				.horizontalOffset(0.2f)
				.forwardOffset(0.8f)
				.upwardOffset(-0.2f)
				.spawn(level);
	}
}
