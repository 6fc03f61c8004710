// Stand-in for Malum's AbstractStaffItem (outside code that cannot be had): a staff that charges
// while used and fires its projectiles once charged, spending one of the holder's staff charges.
package com.sammy.malum.common.item.curiosities.weapons.staff;

import com.sammy.malum.registry.common.MalumAttachmentTypes;
import com.sammy.malum.registry.common.MalumAttributes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.AddAttributeTooltipsEvent;
import team.lodestar.lodestone.systems.item.LodestoneItemProperties;

public abstract class AbstractStaffItem extends Item {
    public final Tier tier;
    public final float magicDamage;
    public final float chargeDuration;
    public final int chargeCapacity;

    public AbstractStaffItem(Tier tier, float magicDamage, float chargeDuration, int chargeCapacity, LodestoneItemProperties properties) {
        super(properties);
        this.tier = tier;
        this.magicDamage = magicDamage;
        this.chargeDuration = chargeDuration;
        this.chargeCapacity = chargeCapacity;
    }

    public abstract void spawnChargeParticles(Level level, LivingEntity entity, Vec3 pos, ItemStack stack, float pct);

    public abstract int getProjectileCount(Level level, LivingEntity entity, float pct);

    public abstract void fireProjectile(LivingEntity entity, ItemStack stack, Level level, InteractionHand hand, int count);

    /**
     * This is empty in this stub, so the attribute tooltip is left unchanged.
     */
    public void modifyAttributeTooltipEvent(AddAttributeTooltipsEvent event) {
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!player.getAbilities().instabuild && !player.getData(MalumAttachmentTypes.STAFF_ABILITIES).canUseStaff(player)) {
            return InteractionResultHolder.fail(stack);
        }
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(stack);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 72000;
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        float duration = (float) entity.getAttributes().getValue(MalumAttributes.CHARGE_DURATION);
        float pct = duration <= 0 ? 1 : Math.min(1, (getUseDuration(stack, entity) - timeLeft) / duration);
        if (pct >= 1 && level instanceof ServerLevel serverLevel && entity instanceof Player player) {
            shoot(stack, serverLevel, player, getProjectileCount(level, player, pct));
        }
    }

    public void shoot(ItemStack stack, ServerLevel level, Player player, int count) {
        InteractionHand hand = player.getMainHandItem() == stack ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
        for (int i = 0; i < count; i++) {
            fireProjectile(player, stack, level, hand, i);
        }
        if (!player.getAbilities().instabuild) {
            player.getData(MalumAttachmentTypes.STAFF_ABILITIES).consumeStaffCharge(player);
        }
    }

    public Vec3 getProjectileSpawnPos(LivingEntity entity, InteractionHand hand, float distance, float spread) {
        int side = hand == InteractionHand.MAIN_HAND ? 1 : -1;
        double yaw = Math.toRadians(entity.getYRot());
        Vec3 look = entity.getLookAngle().scale(distance);
        return entity.getEyePosition().add(look).add(-Math.cos(yaw) * spread * side, -0.2f, -Math.sin(yaw) * spread * side);
    }
}
