/*
 * A sword-like staff item that keeps one spirit id as a string data component on each stack and
 * changes its behavior by that id. On the server, using it with a spirit shard in the offhand
 * consumes one shard and records that shard's id. With the eldritch id stored, use runs the staff
 * charge-and-fire path, and fireProjectile launches hex bolts. After a magic-capable hit lands,
 * finalizedOutgoingDamageEvent compares the stored id with each spirit and applies that spirit's
 * bonus: extra hits, healing, a knock-up, removing fire resistance or breaking a block.
 */
package com.galderen.gaze.common.item.curiosities.weapons;

import com.sammy.malum.common.data.attachment.StaffAbilityData;
import com.sammy.malum.common.entity.bolt.HexBoltEntity;
import com.sammy.malum.common.item.IMalumEventResponder;
import com.sammy.malum.common.item.curiosities.weapons.staff.AbstractStaffItem;
import com.sammy.malum.common.item.spirit.ISpiritAffiliatedItem;
import com.sammy.malum.common.item.spirit.SpiritShardItem;
import com.sammy.malum.common.worldevent.DelayedDamageWorldEvent;
import com.sammy.malum.core.helpers.ComponentHelper;
import com.sammy.malum.core.systems.spirit.MalumSpiritType;
import com.sammy.malum.registry.common.MalumAttachmentTypes;
import com.sammy.malum.registry.common.MalumAttributes;
import com.sammy.malum.registry.common.MalumDamageTypes;
import com.sammy.malum.registry.common.MalumParticleEffectTypes;
import com.sammy.malum.registry.common.MalumParticles;
import com.sammy.malum.registry.common.MalumSoundEvents;
import com.sammy.malum.registry.common.MalumSpiritTypes;
import com.sammy.malum.visual_effects.networked.MalumNetworkedParticleEffectColorData;
import com.galderen.gaze.registry.GazeDataComponents;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.advancements.critereon.ItemSubPredicate;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.client.event.AddAttributeTooltipsEvent;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

import team.lodestar.lodestone.handlers.RenderHandler;
import team.lodestar.lodestone.handlers.WorldEventHandler;
import team.lodestar.lodestone.helpers.DamageTypeHelper;
import team.lodestar.lodestone.helpers.RandomHelper;
import team.lodestar.lodestone.registry.common.LodestoneAttributes;
import team.lodestar.lodestone.registry.common.tag.LodestoneDamageTypeTags;
import team.lodestar.lodestone.systems.easing.Easing;
import team.lodestar.lodestone.systems.item.LodestoneItemProperties;
import team.lodestar.lodestone.systems.particle.builder.WorldParticleBuilder;
import team.lodestar.lodestone.systems.particle.data.GenericParticleData;
import team.lodestar.lodestone.systems.particle.data.spin.SpinParticleData;
import team.lodestar.lodestone.systems.particle.render_types.LodestoneWorldParticleRenderType;
import team.lodestar.lodestone.systems.particle.world.behaviors.DirectionalParticleBehavior;

public class SpiritSaberItem extends AbstractStaffItem implements IMalumEventResponder, ISpiritAffiliatedItem, ItemSubPredicate {

    /**
     * Passes all tuning straight to the staff base; the chosen spirit lives on each stack, not in
     * fields, so one item instance serves every stack.
     */
    public SpiritSaberItem(Tier tier, float magicDamage, float chargeDuration, int chargeCapacity, LodestoneItemProperties properties)
    {
        super(tier, magicDamage, chargeDuration, chargeCapacity, properties);
    }
    /**
     * Client-only. Emits slash particles along the holder's look direction, scaled by charge
     * fraction pct: at pct 0.5 the alpha starts at 0.25, the scale at 0.15 and the speed at 0.1,
     * all easing to zero over a 5-tick life after a 2-tick delay.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void spawnChargeParticles(Level pLevel, LivingEntity pLivingEntity, Vec3 pos, ItemStack pStack, float pct) {
        RandomSource random = pLevel.random;
        // The builder is spawned twice, first with its default render type and then after
        // switching to LUMITRANSPARENT, so each call places two overlapping particles at pos.
        WorldParticleBuilder.create(MalumParticles.SLASH)
                .setBehavior(DirectionalParticleBehavior.directional(pLivingEntity.getLookAngle().normalize()))
                .setSpinData(SpinParticleData.createRandomDirection(random, 0.1f, 0.2f).setSpinOffset(RandomHelper.randomBetween(random, -0.314f, 0.314f)).build())
                .setTransparencyData(GenericParticleData.create(0.5f * pct, 0f).setEasing(Easing.SINE_IN_OUT, Easing.SINE_IN).build())
                .setScaleData(GenericParticleData.create(0.3f * pct, 0f).setEasing(Easing.SINE_IN_OUT).build())
                .setMotion(pLivingEntity.getLookAngle().normalize().scale(0.2f * pct))
                .setRenderTarget(RenderHandler.LATE_DELAYED_RENDER)
                .setColorData(MalumSpiritTypes.ELDRITCH_SPIRIT.createColorData().build())
                .enableForcedSpawn()
                .setLifeDelay(2)
                .setLifetime(5)
                .enableNoClip()
                .spawn(pLevel, pos.x, pos.y, pos.z)
                .setRenderType(LodestoneWorldParticleRenderType.LUMITRANSPARENT)
                .spawn(pLevel, pos.x, pos.y, pos.z);
    }

    /**
     * Reports one bolt for any charge fraction.
     */
    @Override
    public int getProjectileCount(Level level, LivingEntity livingEntity, float pct) {
        return 1;
    }

    /**
     * Builds one hex bolt for index count, giving it the holder's current magic damage attribute,
     * a spawn delay and this stack, then aims it and adds it to the level.
     */
    @Override
    public void fireProjectile(LivingEntity player, ItemStack stack, Level level, InteractionHand hand, int count) {
        // Indices are paired into rings: ceil(count / 2) gives 0 for count 0, 1 for counts 1 and
        // 2, and 2 for counts 3 and 4. The spawn delay is 1 plus twice the ring and is taken
        // before the wrap below, so it keeps growing with count.
        int ceil = Mth.ceil(count / 2f);
        int spawnDelay = 1 + ceil * 2;
        // Wrapping the ring at 7 caps the sideways spread at 0.6, with odd and even indices going
        // to opposite sides. For count 3 the ring is 2, the delay 5, the spread -0.2 and the pitch
        // offset 0.5. For count 5 the ring is 3, the delay 7, the spread -0.3 and the pitch offset
        // 2 + (2 - 4.5) = -0.5.
        ceil = ceil % 7;
        float spread = count > 0 ? (0.1f * ceil) * (count % 2 == 0 ? 1 : -1) : 0;
        float pitchOffset = count > 4 ? 2 + (2 - ceil * 1.5f) : 0.5f;
        float velocity = 3;
        float magicDamage = (float) player.getAttributes().getValue(LodestoneAttributes.MAGIC_DAMAGE);

        Vec3 pos = getProjectileSpawnPos(player, hand, 0.5f, 0.5f);
        HexBoltEntity entity = new HexBoltEntity(level, pos.x, pos.y, pos.z);
        entity.setData(player, magicDamage, spawnDelay);
        entity.setItem(stack);
        // The third rotation argument shifts only the pitch used for the vertical component, by
        // -pitchOffset degrees. Zero inaccuracy means no random scatter, and the speed is 3.
        entity.shootFromRotation(player, player.getXRot(), player.getYRot(), -pitchOffset, velocity, 0.0F);

        // Spread is added after aiming. The yaw of the actual launch velocity is recovered with
        // atan2, and (-cos yaw, 0, sin yaw) is horizontal and perpendicular to that heading, so
        // spread pushes the bolt sideways without changing its vertical speed.
        Vec3 projectileDirection = entity.getDeltaMovement();
        float yRot = (float) (Mth.atan2(projectileDirection.x, projectileDirection.z) * Mth.RAD_TO_DEG);
        float yaw = (float) Math.toRadians(yRot);
        Vec3 left = new Vec3(-Math.cos(yaw), 0, Math.sin(yaw));
        entity.setDeltaMovement(entity.getDeltaMovement().add(left.scale(spread)));

        // Adding the entity last means it enters the world already holding its final velocity.
        level.addFreshEntity(entity);
    }

    /**
     * Client-only: adds one positive-effect line, keyed by spirit_saber_tooltip, to the attribute
     * tooltip section.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void modifyAttributeTooltipEvent(AddAttributeTooltipsEvent event) {
        event.addTooltipLines(
                ComponentHelper.positiveEffect("spirit_saber_tooltip")
        );

    }
    /**
     * Reports infernal for every stack, whatever spirit id it stores.
     */
    public MalumSpiritType getDefiningSpiritType() {
        return MalumSpiritTypes.INFERNAL_SPIRIT;
    }

    /**
     * True only for the sword dig ability, so every other tool ability is refused.
     */
    @Override
    public boolean canPerformAction(ItemStack stack, ItemAbility itemAbility) {
        return itemAbility.equals(ItemAbilities.SWORD_DIG);
    }
    /**
     * Allows items to add custom lines of information to the mouseover description.
     *
     * @param stack      The itemstack that is hovered over
     * @param level     The level
     * @param tooltip   The lines of text currently displayed
     * @param flag      Additional details about the tooltip
     */
    @Override
    public void appendHoverText(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Shows the raw stored id string, or None when the stack has no active spirit component.
        String spirit = stack.get(GazeDataComponents.ACTIVE_SPIRIT.get());
        tooltip.add(Component.literal("Spirit: " + (spirit != null ? spirit : "None")));
    }

    /**
     * Maps the offhand item to a spirit type by identity comparison with each type's shard item.
     * Any other item, including an empty offhand, gives null. Umbral is matched here even though
     * use refuses to store it.
     */
    public static MalumSpiritType getSpiritTypeFromOffhand(LivingEntity entity) {
        Item offhand = entity.getOffhandItem().getItem();
        // Compare with the items themselves
        if (offhand == MalumSpiritTypes.SACRED_SPIRIT.getSpiritShard()) {
            return MalumSpiritTypes.SACRED_SPIRIT;
        } else if (offhand == MalumSpiritTypes.WICKED_SPIRIT.getSpiritShard()) {
            return MalumSpiritTypes.WICKED_SPIRIT;
        } else if (offhand == MalumSpiritTypes.ARCANE_SPIRIT.getSpiritShard()) {
            return MalumSpiritTypes.ARCANE_SPIRIT;
        } else if (offhand == MalumSpiritTypes.ELDRITCH_SPIRIT.getSpiritShard()) {
            return MalumSpiritTypes.ELDRITCH_SPIRIT;
        } else if (offhand == MalumSpiritTypes.AERIAL_SPIRIT.getSpiritShard()) {
            return MalumSpiritTypes.AERIAL_SPIRIT;
        } else if (offhand == MalumSpiritTypes.AQUEOUS_SPIRIT.getSpiritShard()) {
            return MalumSpiritTypes.AQUEOUS_SPIRIT;
        } else if (offhand == MalumSpiritTypes.EARTHEN_SPIRIT.getSpiritShard()) {
            return MalumSpiritTypes.EARTHEN_SPIRIT;
        } else if (offhand == MalumSpiritTypes.INFERNAL_SPIRIT.getSpiritShard()) {
            return MalumSpiritTypes.INFERNAL_SPIRIT;
        } else if (offhand == MalumSpiritTypes.UMBRAL_SPIRIT.getSpiritShard()) {
            return MalumSpiritTypes.UMBRAL_SPIRIT;
        }
        return null;
    }
    /**
     * Three outcomes, checked in order: server-side shard insertion, eldritch staff firing, or
     * plain success. Insertion is checked only on the server, so with a shard in the offhand the
     * client skips it and goes on to the eldritch check.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack mainStack = player.getItemInHand(hand);
        ItemStack offhandStack = player.getOffhandItem();

        // Handle spirit shard insertion
        if (!level.isClientSide && !offhandStack.isEmpty() && offhandStack.getItem() instanceof SpiritShardItem shard) {
            // Umbral spirit cannot be inserted
            if (shard == MalumSpiritTypes.UMBRAL_SPIRIT.getSpiritShard()) {
                // The umbral shard stays in the offhand and nothing is stored, but the use still
                // reports success.
                return InteractionResultHolder.success(mainStack);
            }

            // Each insertion costs one shard and overwrites any spirit already stored, so
            // switching spirits discards the previous one with nothing returned.
            offhandStack.shrink(1); // Remove one shard from the player
            // Whatever the shard's toString returns is what the later branches compare with
            // literal ids such as malum:eldritch_spirit.
            String spiritId = shard.toString();

            // Store the spirit on the mainStack
            mainStack.set(GazeDataComponents.ACTIVE_SPIRIT, spiritId);

            return InteractionResultHolder.success(mainStack);
        }

        // With the eldritch spirit active, the saber fires like a staff
        if (Objects.equals(mainStack.get(GazeDataComponents.ACTIVE_SPIRIT.get()), "malum:eldritch_spirit")) {
            float duration = (float)player.getAttributes().getValue(MalumAttributes.CHARGE_DURATION);
            // Creative-mode players skip the staff charge check. For everyone else, the use fails
            // when their staff ability data refuses.
            if(!player.getAbilities().instabuild) {
                StaffAbilityData data = player.getData(MalumAttachmentTypes.STAFF_ABILITIES);
                if(!data.canUseStaff(player))
                    return InteractionResultHolder.fail(mainStack);
            }
            // With a charge duration attribute of zero or less there is nothing to charge, so the
            // server fires at once with the projectile count for full charge (pct 1).
            if(level instanceof ServerLevel serverLevel && duration <= 0) {
                shoot(mainStack, serverLevel, player, getProjectileCount(level, player, 1f));
            }
            // Use starts on every path through this branch, including after an instant shot, and
            // consume marks the action as handled.
            player.startUsingItem(hand);
            return InteractionResultHolder.consume(mainStack);
        }
       // A stack with no spirit, or any spirit except eldritch, just reports success with no
       // effect.
       return InteractionResultHolder.success(mainStack);
    }
    /**
     * Runs once a hit's damage is final. Bonuses apply only when the source carries the
     * can-trigger-magic tag and the target survived the hit. Each spirit check is a separate if,
     * but a stack holds one id, so at most one bonus runs per hit.
     */
    @Override
    public void finalizedOutgoingDamageEvent(LivingDamageEvent.Post event, LivingEntity attacker, LivingEntity target, ItemStack stack) {
        DamageSource source = event.getSource();
        boolean canTriggerMagic = source.is(LodestoneDamageTypeTags.CAN_TRIGGER_MAGIC);

        if (canTriggerMagic && target.isAlive()) {
            // Both attributes are read from the attacker at this moment and shared by every branch
            // below.
            float attackDamage = (float) attacker.getAttributes().getValue(Attributes.ATTACK_DAMAGE);
            float magicDamage = (float) attacker.getAttributes().getValue(LodestoneAttributes.MAGIC_DAMAGE);

            // Infernal only removes fire resistance and adds no damage of its own.
            if (Objects.equals(stack.get(GazeDataComponents.ACTIVE_SPIRIT.get()), "malum:infernal_spirit")) {
                // Ensure we're on the server side and the entity has Fire Resistance
                if (!target.level().isClientSide && target.hasEffect(MobEffects.FIRE_RESISTANCE)) {
                    // Remove Fire Resistance from the mob
                    target.removeEffect(MobEffects.FIRE_RESISTANCE);
                }
            }

            if (Objects.equals(stack.get(GazeDataComponents.ACTIVE_SPIRIT.get()), "malum:arcane_spirit")) {
                if (target.isAlive()) {
                    // Clearing invulnerableTime lets this extra hit land at once instead of being
                    // absorbed by the hurt cooldown the original hit just set. Arcane deals 1.5
                    // times magic damage, so 4 magic damage gives 6.
                    target.invulnerableTime = 0;
                    target.hurt(DamageTypeHelper.create(target.level(), MalumDamageTypes.TYRVING, attacker), magicDamage * 1.5f);
                }
                // Queues a delayed damage world event on the target with the arcane color, the
                // sundering sweep effect and the scythe cut sound.
                WorldEventHandler.addWorldEvent(target.level(), new DelayedDamageWorldEvent(target)
                        .setAttacker(attacker)
                        .setDamageData(MalumDamageTypes.SCYTHE_MELEE, 0, MalumDamageTypes.TYRVING, 0f, 1)
                        .setImpactParticleEffect(MalumParticleEffectTypes.SUNDERING_ANCHOR_SWEEP, new MalumNetworkedParticleEffectColorData(MalumSpiritTypes.ARCANE_SPIRIT))
                        .setSound(MalumSoundEvents.SCYTHE_CUT, 1.25f, 1.5f, 0.7f)
                );
            }
            if (Objects.equals(stack.get(GazeDataComponents.ACTIVE_SPIRIT.get()), "malum:wicked_spirit")) {
                if (target.isAlive()) {
                    // Wicked mirrors arcane but scales attack damage instead, so 8 attack damage
                    // gives 12. Its queued event uses the wicked color.
                    target.invulnerableTime = 0;
                    target.hurt(DamageTypeHelper.create(target.level(), MalumDamageTypes.TYRVING, attacker), attackDamage * 1.5f);
                }
                WorldEventHandler.addWorldEvent(target.level(), new DelayedDamageWorldEvent(target)
                        .setAttacker(attacker)
                        .setDamageData(MalumDamageTypes.SCYTHE_MELEE, 0, MalumDamageTypes.TYRVING, 0f, 1)
                        .setImpactParticleEffect(MalumParticleEffectTypes.SUNDERING_ANCHOR_SWEEP, new MalumNetworkedParticleEffectColorData(MalumSpiritTypes.WICKED_SPIRIT))
                        .setSound(MalumSoundEvents.SCYTHE_CUT, 1.25f, 1.5f, 0.7f)
                );
            }
            if (Objects.equals(stack.get(GazeDataComponents.ACTIVE_SPIRIT.get()), "malum:sacred_spirit")) {
                // Sacred heals the attacker 1 health, half a heart, per qualifying hit.
                attacker.heal(1f);
            }
            if (Objects.equals(stack.get(GazeDataComponents.ACTIVE_SPIRIT.get()), "malum:aqueous_spirit")) {
                // Aqueous acts only on a target in water or rain. It then lands two separate hits,
                // attack damage first and then magic damage.
                if (target.isInWaterOrRain()) {
                    if (target.isAlive()) {
                        target.invulnerableTime = 0;
                        target.hurt(DamageTypeHelper.create(target.level(), MalumDamageTypes.TYRVING, attacker), attackDamage);
                        // The cooldown is cleared again because the first hurt sets it, and that
                        // would block the second hit.
                        target.invulnerableTime = 0;
                        target.hurt(DamageTypeHelper.create(target.level(), MalumDamageTypes.TYRVING, attacker), magicDamage);
                    }
                    WorldEventHandler.addWorldEvent(target.level(), new DelayedDamageWorldEvent(target)
                            .setAttacker(attacker)
                            .setDamageData(MalumDamageTypes.SCYTHE_MELEE, 0, MalumDamageTypes.TYRVING, 0f, 1)
                            .setImpactParticleEffect(MalumParticleEffectTypes.SUNDERING_ANCHOR_SWEEP, new MalumNetworkedParticleEffectColorData(MalumSpiritTypes.AQUEOUS_SPIRIT))
                            .setSound(MalumSoundEvents.SCYTHE_CUT, 1.25f, 1.5f, 0.7f)
                    );
                }
            }
            if (Objects.equals(stack.get(GazeDataComponents.ACTIVE_SPIRIT.get()), "malum:aerial_spirit")) {
                // Aerial adds 1.0 to the target's vertical velocity and keeps its horizontal
                // motion.
                double upwardVelocity = 1.0;
                target.hurtMarked = true; // Forces the mob to use the latest velocity
                target.setDeltaMovement(target.getDeltaMovement().x, target.getDeltaMovement().y + upwardVelocity, target.getDeltaMovement().z);
                target.hasImpulse = true;
            }
            if (Objects.equals(stack.get(GazeDataComponents.ACTIVE_SPIRIT.get()), "malum:earthen_spirit")) {
                // Earthen breaks an active block. The target stops using its item, and a player
                // target also gets a 100-tick (5-second) cooldown on the item it was using.
                if (target.isBlocking()) {
                    if (target instanceof Player player) {
                        player.getCooldowns().addCooldown(player.getUseItem().getItem(), 100);
                    }
                    target.stopUsingItem();
                }
            }}
    }
    /**
     * Reports no match for any stack.
     */
    @Override
    public boolean matches(ItemStack itemStack) {
        return false;
    }
}
