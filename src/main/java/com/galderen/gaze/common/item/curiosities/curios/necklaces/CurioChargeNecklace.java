/*
 * A void-type curio that speeds a player's staff charge recovery in three ways. It adds a passive
 * multiplier on the charge duration attribute. A pulse every 40 ticks burns one spirit shard from
 * a soulwoven pouch for a large cooldown cut, and collecting spirits gives a smaller cut. Both
 * active paths need a staff in either hand and write to the same staff ability data on the player,
 * so their reductions stack.
 */
package com.galderen.gaze.common.item.curiosities.curios.necklaces;

import com.google.common.collect.Multimap;
import com.sammy.malum.MalumMod;
import com.sammy.malum.common.data.attachment.StaffAbilityData;
import com.sammy.malum.common.data.component.SoulwovenPouchContentsComponent;
import com.sammy.malum.common.item.IMalumEventResponder;
import com.sammy.malum.common.item.IVoidItem;
import com.sammy.malum.common.item.curiosities.SoulwovenPouchItem;
import com.sammy.malum.common.item.curiosities.curios.MalumCurioItem;
import com.sammy.malum.common.item.curiosities.weapons.staff.AbstractStaffItem;
import com.sammy.malum.common.item.spirit.SpiritShardItem;
import com.sammy.malum.core.helpers.ComponentHelper;
import com.sammy.malum.core.systems.events.CollectSpiritEvent;
import com.sammy.malum.registry.common.MalumAttachmentTypes;
import com.sammy.malum.registry.common.MalumAttributes;
import com.sammy.malum.registry.common.MalumSoundEvents;
import com.sammy.malum.registry.common.item.MalumDataComponents;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import team.lodestar.lodestone.helpers.RandomHelper;
import team.lodestar.lodestone.helpers.SoundHelper;

import top.theillusivec4.curios.api.SlotContext;

/**
 * Regenerates staff charge over time
 */
public class CurioChargeNecklace extends MalumCurioItem implements IMalumEventResponder, IVoidItem {
	public CurioChargeNecklace(Properties builder) {
		super(builder, MalumTrinketType.VOID);
	}

	@Override
	public void addExtraTooltipLines(Consumer<Component> consumer) {
		consumer.accept(ComponentHelper.positiveCurioEffect("charge_necklace"));
		consumer.accept(ComponentHelper.positiveCurioEffect("charge_necklace_1"));
	}

	@Override
	public void addAttributeModifiers(final Multimap<Holder<Attribute>, AttributeModifier> map, final SlotContext slotContext, final ItemStack stack) {
		// ADD_MULTIPLIED_TOTAL scales the attribute's final value by 1.15 after all other
		// modifiers, so a total of 20 becomes 23.
		addAttributeModifier(map, MalumAttributes.CHARGE_DURATION, new AttributeModifier(MalumMod.malumPath("mirror_necklace"), 0.15f, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
	}

	@Override
	public void curioTick(final SlotContext slotContext, final ItemStack stack) {
		final LivingEntity wearer = slotContext.entity();
		// Acts only on ticks whose count is a multiple of 40, and then only server-side, so the
		// shard spend and sounds never run on the client.
		if (wearer.tickCount % 40 != 0) return;
		if (wearer.level().isClientSide) return;
		if (!(wearer instanceof Player player)) return;

		boolean holdingStaff = player.getMainHandItem().getItem() instanceof AbstractStaffItem || player.getOffhandItem().getItem() instanceof AbstractStaffItem;
		if (!holdingStaff) return;

		final StaffAbilityData abilityData = player.getData(MalumAttachmentTypes.STAFF_ABILITIES);
		final int debt = abilityData.getStaffChargeDebt();
		// With a charge debt of 0 or 1 the pulse ends before any pouch is touched, so shards are
		// spent only once the debt reaches 2.
		if (debt < 2) return;

		// Scans the main inventory list in order, skipping pouches whose contents are missing or
		// empty; the first spirit shard found pays for the pulse.
		for(final ItemStack item : player.getInventory().items) {
			if (item.getItem() instanceof SoulwovenPouchItem pouch) {
				final SoulwovenPouchContentsComponent contents = item.get(MalumDataComponents.SOULWOVEN_POUCH_CONTENTS);
				if (contents == null || contents.isEmpty()) continue;
				// Edits go into a mutable copy and take effect only when the immutable result is
				// written back onto the pouch stack.
				SoulwovenPouchContentsComponent.Mutable mutable = new SoulwovenPouchContentsComponent.Mutable(contents);
				final List<ItemStack> pouchItems = contents.itemCopyStream().toList();

				for(int i = 0; i < pouchItems.size(); ++i) {
					final ItemStack inner = pouchItems.get(i);
					if (inner.getItem() instanceof SpiritShardItem) {
						// One shard is taken; an emptied stack is only removed, otherwise
						// removeOne is followed by tryInsert of the reduced stack so the remainder
						// stays in the pouch.
						inner.shrink(1);
						if (inner.isEmpty()) mutable.removeOne();
						else {
							mutable.removeOne();
							mutable.tryInsert(inner);
						}

						item.set(MalumDataComponents.SOULWOVEN_POUCH_CONTENTS, mutable.toImmutable());
						pouch.playRemoveOneSound(player);
						SoundHelper.playSound(player, MalumSoundEvents.WORLDSOUL_MOTIF_LIGHT_IMPACT.get(), player.getSoundSource(), 1.5F, RandomHelper.randomBetween(player.getRandom(), 0.75F, 1.25F));
						// Each spent shard cuts the cooldown by 500, and the return ends the
						// pulse, so at most one shard is used per 40 ticks across all pouches.
						abilityData.reduceStaffChargeCooldown(player, 500);
						return;
					}
				}
			}
		}
	}

	@Override
	public void spiritCollectionEvent(final CollectSpiritEvent event, final LivingEntity collector, final double arcaneResonance) {
		if (!(collector instanceof ServerPlayer player)) return;
		boolean holdingStaff = player.getMainHandItem().getItem() instanceof AbstractStaffItem || player.getOffhandItem().getItem() instanceof AbstractStaffItem;
		if (!holdingStaff) return;

		final StaffAbilityData abilityData = player.getData(MalumAttachmentTypes.STAFF_ABILITIES);
		// The cut scales with arcane resonance and the int cast truncates, so a resonance of 1.5
		// gives 150 and anything below 0.01 gives 0.
		abilityData.reduceStaffChargeCooldown(player, (int) (100.0F * arcaneResonance));
	}
}
