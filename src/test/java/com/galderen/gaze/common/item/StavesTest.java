/*
 * Exercises the spirit saber and the swift spiral staff in a server level that is rebuilt for each
 * test. The tests cover putting spirit shards in from the off hand, tooltip text and the saber
 * predicate, the eldritch hex-bolt charge, the on-hit bonus for each stored spirit, and the
 * spiral's dash. holdSaber gives a new player a saber in the main hand before every test. use() is
 * the shared helper: it right-clicks once and reads back the stored spirit id. Charge limits are
 * tested by writing the player's staff charge debt straight up to the item's chargeCapacity and
 * then expecting FAIL.
 */
package com.galderen.gaze.common.item;

import com.galderen.gaze.GazeMod;
import com.galderen.gaze.common.item.curiosities.weapons.SpiritSaberItem;
import com.galderen.gaze.common.item.curiosities.weapons.SwiftSpiralItem;
import com.galderen.gaze.core.handlers.SpiritSaberPredicate;
import com.galderen.gaze.registry.GazeDataComponents;
import com.sammy.malum.common.entity.bolt.HexBoltEntity;
import com.sammy.malum.common.worldevent.DelayedDamageWorldEvent;
import com.sammy.malum.registry.common.MalumAttachmentTypes;
import com.sammy.malum.registry.common.MalumAttributes;
import com.sammy.malum.registry.common.item.MalumItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.ModLoader;
import net.neoforged.neoforge.client.event.AddAttributeTooltipsEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import team.lodestar.lodestone.handlers.WorldEventHandler;
import team.lodestar.lodestone.registry.common.LodestoneAttributes;

import static org.junit.jupiter.api.Assertions.*;

class StavesTest {
    /**
     * These three fields are reassigned by holdSaber before every test, so no level, player or
     * stack carries over from one test to the next.
     */
    ServerLevel level;
    Player player;
    SpiritSaberItem saber;

    @BeforeAll
    static void start() throws Exception {
        // Every test reads registries through get(), such as GazeMod.SPIRIT_SABER and MalumItems,
        // so mod loading has to run once before any test method.
        ModLoader.start(Dist.DEDICATED_SERVER);
    }

    @BeforeEach
    void holdSaber() {
        level = new ServerLevel();
        player = new Player(level);
        // The player is added to the level so that the level's entity searches and world events in
        // later steps run in the same world the player is in.
        level.addFreshEntity(player);
        saber = (SpiritSaberItem) GazeMod.SPIRIT_SABER.get();
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(saber));
    }

    /**
     * Puts the given stack in the off hand, right-clicks the main-hand saber once and returns the
     * ACTIVE_SPIRIT string on the main-hand stack, or null if none is stored. The saber takes
     * shards from the very stack object the caller passed, so the caller can check that stack's
     * count afterwards.
     */
    String use(ItemStack offhand) {
        player.setItemInHand(InteractionHand.OFF_HAND, offhand);
        saber.use(level, player, InteractionHand.MAIN_HAND);
        return player.getMainHandItem().get(GazeDataComponents.ACTIVE_SPIRIT.get());
    }

    @Test
    void shardInsertionTakesOneShardAndStoresItsId() {
        // An empty off hand and a non-spirit item both leave the component unset.
        assertNull(use(ItemStack.EMPTY));
        assertNull(use(new ItemStack(Items.BOOK)));
        ItemStack umbral = new ItemStack(MalumItems.UMBRAL_SPIRIT.get(), 2);
        // Umbral is refused and keeps both shards, so not every spirit type can be stored.
        assertNull(use(umbral));
        assertEquals(2, umbral.getCount());
        ItemStack arcane = new ItemStack(MalumItems.ARCANE_SPIRIT.get(), 3);
        // Arcane with 3 shards: one shard is taken (3 → 2) and the spirit's registry id is stored.
        assertEquals("malum:arcane_spirit", use(arcane));
        assertEquals(2, arcane.getCount());
        // A second insert replaces the stored id instead of being refused while a spirit is
        // already set.
        assertEquals("malum:sacred_spirit", use(new ItemStack(MalumItems.SACRED_SPIRIT.get())));
    }

    @Test
    void tooltipsAndPredicate() {
        List<Component> lines = new ArrayList<>();
        ItemStack stack = player.getMainHandItem();
        // The first call runs before any spirit is set, so it gives "Spirit: None". Both calls
        // append to the same list, which is why the expected list holds the two lines in call
        // order.
        saber.appendHoverText(stack, level, lines, TooltipFlag.NORMAL);
        stack.set(GazeDataComponents.ACTIVE_SPIRIT, "malum:arcane_spirit");
        saber.appendHoverText(stack, level, lines, TooltipFlag.NORMAL);
        assertEquals(List.of("Spirit: None", "Spirit: malum:arcane_spirit"), lines.stream().map(Component::getString).toList());

        // Both items write into one event. The saber's line is at index 0 and the spiral's at
        // index 1 only because of call order, and each check only looks for key text in the line's
        // toString.
        AddAttributeTooltipsEvent event = new AddAttributeTooltipsEvent(stack);
        saber.modifyAttributeTooltipEvent(event);
        ((SwiftSpiralItem) GazeMod.SWIFT_SPIRAL.get()).modifyAttributeTooltipEvent(event);
        assertTrue(event.getTooltips().get(0).toString().contains("spirit_saber_tooltip"));
        assertTrue(event.getTooltips().get(1).toString().contains("swift_spiral_tooltip"));

        // The predicate must accept a saber stack and reject a swift spiral stack.
        assertTrue(new SpiritSaberPredicate().matches(stack));
        assertFalse(new SpiritSaberPredicate().matches(new ItemStack(GazeMod.SWIFT_SPIRAL.get())));
    }

    @Test
    void eldritchSaberFiresHexBoltsWhileChargesLast() {
        ItemStack stack = player.getMainHandItem();
        // The eldritch spirit selects the hex-bolt behaviour. The magic damage of 6 should reach
        // the bolt unchanged, and a charge duration of 0 lets the first use fire straight away.
        stack.set(GazeDataComponents.ACTIVE_SPIRIT, "malum:eldritch_spirit");
        player.getAttribute(LodestoneAttributes.MAGIC_DAMAGE).setBaseValue(6);
        player.getAttribute(MalumAttributes.CHARGE_DURATION).setBaseValue(0);

        // CONSUME together with isUsingItem shows that the player enters the using state even
        // though a bolt has already been fired.
        assertEquals(InteractionResult.CONSUME, saber.use(level, player, InteractionHand.MAIN_HAND).getResult());
        assertTrue(player.isUsingItem());
        // Searches a box 5 blocks around the player, where exactly one bolt must exist.
        List<HexBoltEntity> bolts = level.getEntitiesOfClass(HexBoltEntity.class, player.getBoundingBox().inflate(5));
        assertEquals(1, bolts.size());
        HexBoltEntity bolt = bolts.get(0);
        // The bolt carries the magic damage as given (6), a spawn delay of 1 and a stack of the
        // saber item itself.
        assertEquals(6f, bolt.magicDamage);
        assertEquals(1, bolt.spawnDelay);
        assertSame(saber, bolt.item.getItem());
        var aim = player.getLookAngle();
        var motion = bolt.getDeltaMovement();
        // A positive dot product of motion and look vector means the bolt travels forward of the
        // player's facing; its speed is not checked.
        assertTrue(motion.x * aim.x + motion.y * aim.y + motion.z * aim.z > 0);

        // The second shot uses a real charge. With a duration of 20 the player is ticked 20 times
        // before release, and a 50-block box must then hold 2 bolts: the first one, which has
        // moved since, plus this one.
        player.stopUsingItem();
        player.getAttribute(MalumAttributes.CHARGE_DURATION).setBaseValue(20);
        saber.use(level, player, InteractionHand.MAIN_HAND);
        for (int i = 0; i < 20; i++) player.tick();
        player.releaseUsingItem();
        assertEquals(2, level.getEntitiesOfClass(HexBoltEntity.class, player.getBoundingBox().inflate(50)).size());

        // A debt equal to chargeCapacity leaves no charge, so use must return FAIL and must not
        // start the using state.
        player.getData(MalumAttachmentTypes.STAFF_ABILITIES).staffChargeDebt = saber.chargeCapacity;
        assertEquals(InteractionResult.FAIL, saber.use(level, player, InteractionHand.MAIN_HAND).getResult());
        assertFalse(player.isUsingItem());
    }

    /**
     * Builds a fresh saber stack with the spirit, spawns a target and hurts it by 1 with the
     * source. It then calls the saber's post-damage hook directly with that same source, so the
     * returned target's health is full − 1 − whatever bonus the spirit adds.
     */
    LivingEntity hit(String spirit, DamageSource source) {
        ItemStack stack = new ItemStack(saber);
        stack.set(GazeDataComponents.ACTIVE_SPIRIT, spirit);
        Player target = new Player(level);
        level.addFreshEntity(target);
        target.hurt(source, 1);
        saber.finalizedOutgoingDamageEvent(new LivingDamageEvent.Post(target, source, 1), player, target, stack);
        return target;
    }

    @Test
    void onHitBonusesFollowTheStoredSpirit() {
        // Magic damage 4 and attack damage 2 are the inputs the expected bonuses below are written
        // in. full comes from an unhurt player, since every new target starts at that health.
        DamageSource melee = new DamageSource(DamageTypes.PLAYER_ATTACK, player);
        player.getAttribute(LodestoneAttributes.MAGIC_DAMAGE).setBaseValue(4);
        player.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(2);
        float full = new Player(level).getHealth();

        // Arcane adds 6 on top of the base 1 and wicked adds 3. After these two hits the level
        // holds two DelayedDamageWorldEvents.
        assertEquals(full - 1 - 6, hit("malum:arcane_spirit", melee).getHealth());
        assertEquals(full - 1 - 3, hit("malum:wicked_spirit", melee).getHealth());
        assertEquals(2, WorldEventHandler.getWorldEvents(level).stream().filter(e -> e instanceof DelayedDamageWorldEvent).count());
        // Aqueous adds nothing in clear weather. Once rain is turned on it adds a bonus written as
        // 2 + 4, the two attribute values set above.
        assertEquals(full - 1, hit("malum:aqueous_spirit", melee).getHealth());
        level.setWeatherParameters(0, 6000, true, false);
        assertEquals(full - 1 - 2 - 4, hit("malum:aqueous_spirit", melee).getHealth());
        // Aerial sets the target's vertical velocity to exactly 1.0.
        assertEquals(1.0, hit("malum:aerial_spirit", melee).getDeltaMovement().y, 1e-9);

        // Sacred heals the attacker by 1 (10 → 11), whatever the target's health.
        player.setHealth(10);
        hit("malum:sacred_spirit", melee);
        assertEquals(11, player.getHealth());

        // Infernal strips fire resistance. This target is never added to the level, and the hook
        // is called without any real hit.
        LivingEntity burning = new Player(level);
        burning.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 100));
        saber.finalizedOutgoingDamageEvent(new LivingDamageEvent.Post(burning, melee, 1), player, burning, stackOf("malum:infernal_spirit"));
        assertFalse(burning.hasEffect(MobEffects.FIRE_RESISTANCE));

        // Earthen stops a raised shield and puts the shield item on cooldown.
        Player blocker = new Player(level);
        ItemStack shield = new ItemStack(Items.SHIELD);
        blocker.setItemInHand(InteractionHand.MAIN_HAND, shield);
        blocker.startUsingItem(InteractionHand.MAIN_HAND);
        saber.finalizedOutgoingDamageEvent(new LivingDamageEvent.Post(blocker, melee, 1), player, blocker, stackOf("malum:earthen_spirit"));
        assertFalse(blocker.isUsingItem());
        assertTrue(blocker.getCooldowns().isOnCooldown(Items.SHIELD));

        // With a magic source the arcane bonus is not applied, so only the base 1 is lost.
        DamageSource magic = new DamageSource(DamageTypes.MAGIC, player);
        assertEquals(full - 1, hit("malum:arcane_spirit", magic).getHealth());
    }

    /**
     * The same stack setup as hit, but without spawning or damaging a target. It is used where the
     * effect is read from the target's state rather than its health.
     */
    ItemStack stackOf(String spirit) {
        ItemStack stack = new ItemStack(saber);
        stack.set(GazeDataComponents.ACTIVE_SPIRIT, spirit);
        return stack;
    }

    @Test
    void swiftSpiralDashesWhileChargesLastAndHitsAgain() {
        var spiral = (SwiftSpiralItem) GazeMod.SWIFT_SPIRAL.get();
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(spiral));
        // Use returns SUCCESS, sets vertical velocity to the look vector's y × 3 and starts a
        // 20-tick auto spin attack. Each dash adds 1 to the charge debt, and at full debt use
        // fails.
        assertEquals(InteractionResult.SUCCESS, spiral.use(level, player, InteractionHand.MAIN_HAND).getResult());
        assertEquals(player.getLookAngle().scale(3).y, player.getDeltaMovement().y, 1e-9);
        assertEquals(20, player.getAutoSpinAttackTicks());
        assertEquals(1, player.getData(MalumAttachmentTypes.STAFF_ABILITIES).getStaffChargeDebt());
        player.getData(MalumAttachmentTypes.STAFF_ABILITIES).staffChargeDebt = spiral.chargeCapacity;
        assertEquals(InteractionResult.FAIL, spiral.use(level, player, InteractionHand.MAIN_HAND).getResult());

        Player target = new Player(level);
        float full = target.getHealth();
        // A magic-source hit does nothing. This target was never hurt first, so a melee hit shows
        // the spiral's own extra damage of 1.5, and the level then holds exactly one world event.
        spiral.finalizedOutgoingDamageEvent(new LivingDamageEvent.Post(target, new DamageSource(DamageTypes.MAGIC, player), 1), player, target, player.getMainHandItem());
        assertEquals(full, target.getHealth());
        spiral.finalizedOutgoingDamageEvent(new LivingDamageEvent.Post(target, new DamageSource(DamageTypes.PLAYER_ATTACK, player), 1), player, target, player.getMainHandItem());
        assertEquals(full - 1.5f, target.getHealth());
        assertEquals(1, WorldEventHandler.getWorldEvents(level).size());
    }
}
