/*
 * A staff whose use dashes the holder along their look direction in a riptide-style spin and
 * spends one staff charge. Its projectile hooks produce nothing: the count is zero and
 * fireProjectile is empty, so no shot comes from them. After a magic-capable hit,
 * finalizedOutgoingDamageEvent adds a hit worth 0.75 times attack damage and queues an
 * earthen-colored delayed damage event.
 */
package com.galderen.gaze.common.item.curiosities.weapons;

import com.sammy.malum.common.data.attachment.StaffAbilityData;
import com.sammy.malum.common.item.IMalumEventResponder;
import com.sammy.malum.common.item.curiosities.weapons.staff.AbstractStaffItem;
import com.sammy.malum.common.item.spirit.ISpiritAffiliatedItem;
import com.sammy.malum.common.worldevent.DelayedDamageWorldEvent;
import com.sammy.malum.core.helpers.ComponentHelper;
import com.sammy.malum.core.systems.spirit.MalumSpiritType;
import com.sammy.malum.registry.common.MalumAttachmentTypes;
import com.sammy.malum.registry.common.MalumAttributes;
import com.sammy.malum.registry.common.MalumDamageTypes;
import com.sammy.malum.registry.common.MalumParticleEffectTypes;
import com.sammy.malum.registry.common.MalumSoundEvents;
import com.sammy.malum.registry.common.MalumSpiritTypes;
import com.sammy.malum.visual_effects.networked.MalumNetworkedParticleEffectColorData;

import net.minecraft.advancements.critereon.ItemSubPredicate;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.client.event.AddAttributeTooltipsEvent;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

import team.lodestar.lodestone.handlers.WorldEventHandler;
import team.lodestar.lodestone.helpers.DamageTypeHelper;
import team.lodestar.lodestone.registry.common.tag.LodestoneDamageTypeTags;
import team.lodestar.lodestone.systems.item.LodestoneItemProperties;

public class SwiftSpiralItem extends AbstractStaffItem implements IMalumEventResponder, ISpiritAffiliatedItem, ItemSubPredicate {
    /**
     * Passes all tuning unchanged to the staff base.
     */
    public SwiftSpiralItem(Tier tier, float magicDamage, float chargeDuration, int chargeCapacity, LodestoneItemProperties properties)
    {
        super(tier, magicDamage, chargeDuration, chargeCapacity, properties);
    }
    /**
     * Left empty, so charging shows no particles from this item.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void spawnChargeParticles(Level pLevel, LivingEntity pLivingEntity, Vec3 pos, ItemStack pStack, float pct) {
    }

    /**
     * Zero projectiles for any charge fraction.
     */
    @Override
    public int getProjectileCount(Level level, LivingEntity livingEntity, float pct)
    {
        return 0;
    }
    @Override
    public void fireProjectile(LivingEntity player, ItemStack stack, Level level, InteractionHand hand, int count)
    {
    }

    @Override
    public void modifyAttributeTooltipEvent(AddAttributeTooltipsEvent event) {
        event.addTooltipLines(
                ComponentHelper.positiveEffect("swift_spiral_tooltip")
        );

    }
    /**
     * Only a source tagged can-trigger-magic on a surviving target earns the bonus.
     * Invulnerability is cleared first so the extra hit is not absorbed by the cooldown from the
     * hit just dealt. With 8 attack damage the bonus is 6.
     */
    @Override
    public void finalizedOutgoingDamageEvent(LivingDamageEvent.Post event, LivingEntity attacker, LivingEntity target, ItemStack stack) {
        DamageSource source = event.getSource();
        boolean canTriggerMagic = source.is(LodestoneDamageTypeTags.CAN_TRIGGER_MAGIC);

        if (canTriggerMagic && target.isAlive()) {
            float attackDamage = (float) attacker.getAttributes().getValue(Attributes.ATTACK_DAMAGE);
            target.invulnerableTime = 0;
            target.hurt(DamageTypeHelper.create(target.level(), MalumDamageTypes.TYRVING, attacker), attackDamage * 0.75f);
            target.hurtMarked = true;
            // The queued world event carries the earthen spirit color, the sundering sweep effect
            // and the scythe cut sound.
            WorldEventHandler.addWorldEvent(target.level(), new DelayedDamageWorldEvent(target)
                    .setAttacker(attacker)
                    .setDamageData(MalumDamageTypes.SCYTHE_MELEE, 0, MalumDamageTypes.TYRVING, 0f, 1)
                    .setImpactParticleEffect(MalumParticleEffectTypes.SUNDERING_ANCHOR_SWEEP, new MalumNetworkedParticleEffectColorData(MalumSpiritTypes.EARTHEN_SPIRIT))
                    .setSound(MalumSoundEvents.SCYTHE_CUT, 1.25f, 1.5f, 0.7f)
            );
        }
    }

    /**
     * Reports infernal for every stack.
     */
    @Override
    public MalumSpiritType getDefiningSpiritType() {
        return MalumSpiritTypes.INFERNAL_SPIRIT;
    }

    /**
     * True only for the sword dig ability.
     */
    @Override
    public boolean canPerformAction(ItemStack stack, ItemAbility itemAbility) {
        return itemAbility.equals(ItemAbilities.SWORD_DIG);
    }

    /**
     * Creative players skip the charge check. Everyone else gets a failed use when their staff
     * ability data refuses.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand)
    {
        ItemStack itemstack = player.getItemInHand(hand);
        float duration = (float)player.getAttributes().getValue(MalumAttributes.CHARGE_DURATION);
        if(!player.getAbilities().instabuild) {
            StaffAbilityData data = player.getData(MalumAttachmentTypes.STAFF_ABILITIES);
            if(!data.canUseStaff(player))
                return InteractionResultHolder.fail(itemstack);
        }
        // The dash runs whenever the charge duration attribute is zero or more.
        if (duration >= 0)
        {
            // Launch the player along the look direction and start a riptide-style spin
            Vec3 lookVec = player.getLookAngle();
            // The look vector has unit length, so the holder is launched at 3 blocks per tick in
            // the direction they face.
            double speed = 3;
            player.setDeltaMovement(lookVec.scale(speed));
            player.hurtMarked = true; // Forces the player to use the latest velocity
            player.hasImpulse = true;
            // The spin lasts 20 ticks, one second, deals 10 damage to entities it strikes and is
            // tied to this stack.
            player.startAutoSpinAttack(20, 10f, itemstack);

            // A charge is spent after the launch. This step also runs for creative players, who
            // skipped the check above.
            StaffAbilityData data = player.getData(MalumAttachmentTypes.STAFF_ABILITIES);
            data.consumeStaffCharge(player);
        }
        // There is no startUsingItem call, so nothing charges; the dash happens at once and the
        // use reports success.
        return InteractionResultHolder.success(itemstack);
    }

    /**
     * Reports no match for any stack.
     */
    @Override
    public boolean matches(ItemStack itemStack) {
        return false;
    }
}
