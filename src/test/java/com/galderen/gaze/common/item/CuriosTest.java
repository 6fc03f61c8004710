/*
 * Exercises the curio items on a dedicated-server loader start: the charge necklace's attribute
 * bonus, cooldown refunds and pouch spending, the veil rune's glow on hidden entities, the phase
 * rune's damage cuts, the void rune's extra hit on armour, the Gymir rune's downward push on wet
 * targets and the Ymir rune's growing world anchor. Helpers spawn players into a seeded level,
 * call the items' damage hooks on a fresh 6-damage event and collect tooltip lines.
 */
package com.galderen.gaze.common.item;

import com.galderen.gaze.GazeMod;
import com.galderen.gaze.common.item.curiosities.curios.necklaces.CurioChargeNecklace;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.sammy.malum.common.data.attachment.StaffAbilityData;
import com.sammy.malum.common.data.component.SoulwovenPouchContentsComponent;
import com.sammy.malum.common.item.IMalumEventResponder;
import com.sammy.malum.common.item.curiosities.SoulwovenPouchItem;
import com.sammy.malum.common.item.curiosities.curios.MalumCurioItem;
import com.sammy.malum.registry.common.MalumAttachmentTypes;
import com.sammy.malum.registry.common.MalumAttributes;
import com.sammy.malum.registry.common.MalumDamageTypes;
import com.sammy.malum.registry.common.item.MalumDataComponents;
import com.sammy.malum.registry.common.item.MalumItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.ModLoader;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.SlotContext;

import static org.junit.jupiter.api.Assertions.*;

class CuriosTest {
    /**
     * JUnit builds a new instance for each test by default, so each test gets its own level,
     * seeded with 3.
     */
    final ServerLevel level = new ServerLevel(RandomSource.create(3));

    @BeforeAll
    static void start() throws Exception {
        ModLoader.start(Dist.DEDICATED_SERVER);
    }

    /**
     * Unlike a bare new Player, the returned one is also added to the level.
     */
    Player spawn(Level level) {
        Player player = new Player(level);
        level.addFreshEntity(player);
        return player;
    }

    /**
     * Each line is a component's toString, so the necklace test compares exact strings while the
     * others check only the count.
     */
    static List<String> tooltip(Item item) {
        List<String> lines = new ArrayList<>();
        ((MalumCurioItem) item).addExtraTooltipLines(c -> lines.add(c.toString()));
        return lines;
    }

    @Test
    void chargeNecklaceLengthensChargeAndRefundsChargesFromPouchShards() {
        CurioChargeNecklace necklace = (CurioChargeNecklace) GazeMod.CHARGE_NECKLACE.get();
        Player player = spawn(level);
        Multimap<Holder<Attribute>, AttributeModifier> map = ArrayListMultimap.create();
        // Applies the necklace's modifiers by hand, the way equipping it would, after which charge
        // duration must read 23.
        necklace.addAttributeModifiers(map, new SlotContext("necklace", player, 0), new ItemStack(necklace));
        map.forEach((attribute, modifier) -> player.getAttribute(attribute).addTransientModifier(modifier));
        assertEquals(23, player.getAttributes().getValue(MalumAttributes.CHARGE_DURATION), 1e-4);

        // Slot 0 holds an empty pouch and slot 1 a pouch of three arcane spirits; the count later
        // dropping from 3 to 2 shows the spirit came from the filled pouch.
        ItemStack pouch = new ItemStack(new SoulwovenPouchItem(new Item.Properties()));
        pouch.set(MalumDataComponents.SOULWOVEN_POUCH_CONTENTS, new SoulwovenPouchContentsComponent(List.of(new ItemStack(MalumItems.ARCANE_SPIRIT.get(), 3))));
        player.getInventory().items.set(0, new ItemStack(new SoulwovenPouchItem(new Item.Properties())));
        player.getInventory().items.set(1, pouch);
        StaffAbilityData data = player.getData(MalumAttachmentTypes.STAFF_ABILITIES);
        data.staffChargeDebt = 2;
        SlotContext slot = new SlotContext("necklace", player, 0);

        // At tick 40 with no saber held, the cooldown must stay exactly CHARGE_COOLDOWN.
        player.tickCount = 40;
        necklace.curioTick(slot, new ItemStack(necklace));
        assertEquals(StaffAbilityData.CHARGE_COOLDOWN, data.staffChargeCooldown);
        // With the saber in the off hand, the ticks at 41 and 80 together must take 500 off the
        // cooldown and spend one spirit.
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(GazeMod.SPIRIT_SABER.get()));
        player.tickCount = 41;
        necklace.curioTick(slot, new ItemStack(necklace));
        player.tickCount = 80;
        necklace.curioTick(slot, new ItemStack(necklace));
        assertEquals(StaffAbilityData.CHARGE_COOLDOWN - 500, data.staffChargeCooldown);
        assertEquals(2, pouch.get(MalumDataComponents.SOULWOVEN_POUCH_CONTENTS).items().get(0).getCount());

        // With debt 1 the next tick must leave the cooldown unchanged.
        data.staffChargeDebt = 1;
        necklace.curioTick(slot, new ItemStack(necklace));
        assertEquals(StaffAbilityData.CHARGE_COOLDOWN - 500, data.staffChargeCooldown);

        data.staffChargeDebt = 2;
        // The plain Player with the saber in its off hand gets nothing from spirit collection,
        // while a ServerPlayer holding it in the main hand with debt 1 gets 250 off.
        necklace.spiritCollectionEvent(null, player, 2.5);
        assertEquals(StaffAbilityData.CHARGE_COOLDOWN - 500, data.staffChargeCooldown);
        ServerPlayer collector = new ServerPlayer(level);
        collector.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(GazeMod.SPIRIT_SABER.get()));
        collector.getData(MalumAttachmentTypes.STAFF_ABILITIES).staffChargeDebt = 1;
        necklace.spiritCollectionEvent(null, collector, 2.5);
        assertEquals(StaffAbilityData.CHARGE_COOLDOWN - 250, collector.getData(MalumAttachmentTypes.STAFF_ABILITIES).staffChargeCooldown);
        // The two tooltip lines must be exactly these keys, in this order.
        assertEquals(List.of("malum.gui.curio.effect.charge_necklace.positive", "malum.gui.curio.effect.charge_necklace_1.positive"),
                tooltip(necklace));
    }

    @Test
    void veilRuneMakesNearbyInvisibleEntitiesGlow() {
        Player wearer = spawn(level);
        LivingEntity hidden = EntityType.ZOMBIE.create(level), far = EntityType.ZOMBIE.create(level), seen = EntityType.ZOMBIE.create(level);
        // The wearer stays at the origin, so hidden is about 7.07 blocks away and far is 20; the
        // rune's reach must cover the first and not the second.
        hidden.setPos(5, 0, 5);
        far.setPos(20, 0, 0);
        hidden.setInvisible(true);
        far.setInvisible(true);
        wearer.setInvisible(true);
        List.of(hidden, far, seen).forEach(level::addFreshEntity);
        ((MalumCurioItem) GazeMod.RUNE_OF_BEYOND_THE_VEIL.get()).curioTick(new SlotContext("rune", wearer, 0), ItemStack.EMPTY);
        // Only the invisible entity in reach glows, for 40 ticks; the visible one and the
        // invisible wearer itself stay unmarked.
        assertEquals(40, hidden.getEffect(MobEffects.GLOWING).getDuration());
        assertFalse(far.hasEffect(MobEffects.GLOWING));
        assertFalse(seen.hasEffect(MobEffects.GLOWING));
        assertFalse(wearer.hasEffect(MobEffects.GLOWING));
    }

    /**
     * Builds a Pre event of 6 damage and passes it to the incoming or outgoing hook, which gets an
     * empty stack or one of the rune; the event is never applied to health.
     */
    float damage(Item rune, boolean incoming, DamageSource source, LivingEntity attacker, LivingEntity target) {
        LivingDamageEvent.Pre event = new LivingDamageEvent.Pre(target, source, 6);
        if (incoming) ((IMalumEventResponder) rune).incomingDamageEvent(event, attacker, target, ItemStack.EMPTY);
        else ((IMalumEventResponder) rune).outgoingDamageEvent(event, attacker, target, new ItemStack(rune));
        return event.getNewDamage();
    }

    @Test
    void phaseRuneSoftensPhysicalHitsBothWays() {
        Item phase = GazeMod.RUNE_OF_OUT_OF_PHASE.get();
        Player wearer = spawn(level), other = spawn(level);
        DamageSource physical = new DamageSource(DamageTypes.PLAYER_ATTACK, other);
        // Physical hits from a living attacker drop 6 to 4 incoming and 6 to 5 outgoing, while a
        // hit with no attacker or a magic hit keeps 6.
        assertEquals(4, damage(phase, true, physical, other, wearer));
        assertEquals(5, damage(phase, false, physical, wearer, other));
        assertEquals(6, damage(phase, true, physical, null, wearer));
        assertEquals(6, damage(phase, true, new DamageSource(DamageTypes.MAGIC, other), other, wearer));
        // Starting from 5, both hooks together must give 2, which matches a flat cut of 2 then 1
        // (5, 3, 2) but not the proportional 4/6 and 5/6 (about 2.78).
        LivingDamageEvent.Pre reduced = new LivingDamageEvent.Pre(wearer, physical, 6);
        reduced.setNewDamage(5);
        ((IMalumEventResponder) phase).incomingDamageEvent(reduced, other, wearer, ItemStack.EMPTY);
        ((IMalumEventResponder) phase).outgoingDamageEvent(reduced, other, wearer, new ItemStack(phase));
        assertEquals(2, reduced.getNewDamage());
        assertEquals(2, tooltip(phase).size());
    }

    @Test
    void voidRuneHitsArmouredTargetsAgain() {
        Item rune = GazeMod.RUNE_OF_TOUCH_OF_VOID.get();
        Player wearer = spawn(level);
        LivingEntity armoured = spawn(level), bare = spawn(level);
        armoured.getAttribute(Attributes.ARMOR).setBaseValue(20);
        float full = armoured.getHealth();
        // Since the helper never applies its 6 points, any health change is the rune's own hit: a
        // physical hit on the 20-armour target costs 2 and is recorded as Malum's void damage,
        // while the magic hit and the unarmoured target cost nothing.
        damage(rune, false, new DamageSource(DamageTypes.MAGIC, wearer), wearer, armoured);
        assertEquals(full, armoured.getHealth());
        damage(rune, false, new DamageSource(DamageTypes.PLAYER_ATTACK, wearer), wearer, armoured);
        assertEquals(full - 2, armoured.getHealth());
        assertTrue(armoured.getLastDamageSource().is(MalumDamageTypes.VOID));
        damage(rune, false, new DamageSource(DamageTypes.PLAYER_ATTACK, wearer), wearer, bare);
        assertEquals(full, bare.getHealth());
    }

    @Test
    void gymirRuneDragsWetTargetsDown() {
        Item rune = GazeMod.RUNE_OF_GYMIR.get();
        Player wearer = spawn(level), wet = spawn(level), dry = spawn(level);
        // Setting wasTouchingWater directly marks the target wet without placing water; afterwards
        // only the wet target's vertical speed must read -0.5.
        wet.wasTouchingWater = true;
        DamageSource hit = new DamageSource(DamageTypes.PLAYER_ATTACK, wearer);
        damage(rune, false, hit, wearer, wet);
        damage(rune, false, hit, wearer, dry);
        assertEquals(-0.5, wet.getDeltaMovement().y, 1e-6);
        assertEquals(0, dry.getDeltaMovement().y);
        assertEquals(1, tooltip(rune).size());
    }

    @Test
    void ymirRuneAnchorsAndDeepensTheAnchor() {
        Item rune = GazeMod.RUNE_OF_YMIR.get();
        Player wearer = spawn(level), target = spawn(level);
        DamageSource hit = new DamageSource(DamageTypes.PLAYER_ATTACK, wearer);
        // The first hit gives 60 ticks at amplifier 0; after 40 more the anchor lasts 600 ticks
        // with an amplifier between 1 and 9.
        damage(rune, false, hit, wearer, target);
        MobEffectInstance anchor = target.getEffect(GazeMod.WORLD_ANCHOR);
        assertEquals(List.of(60, 0), List.of(anchor.getDuration(), anchor.getAmplifier()));
        for (int i = 0; i < 40; i++) damage(rune, false, hit, wearer, target);
        anchor = target.getEffect(GazeMod.WORLD_ANCHOR);
        assertEquals(600, anchor.getDuration());
        assertTrue(anchor.getAmplifier() > 0 && anchor.getAmplifier() <= 9);
    }
}
