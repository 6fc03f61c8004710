/*
 * Checks the attribute change each mod effect makes while it lasts, that the change goes away once
 * the effect ends, that Drenched puts out fire, and how the encroaching pact is registered.
 * assertEffect applies an effect for 1 tick, reads the attribute, then ticks twice so the effect
 * expires and the value must be back where it started. The same zombie is reused for every check,
 * so each effect has to undo itself fully before the next one is applied.
 */
package com.galderen.gaze.effect;

import com.galderen.gaze.GazeMod;
import com.galderen.gaze.common.geas.pact.EncroachingGeas;
import com.galderen.gaze.registry.CreativeTabRegistry;
import com.galderen.gaze.registry.GazeGeasEffectTypeRegistry;
import com.sammy.malum.core.systems.geas.GeasEffectType;
import com.sammy.malum.registry.common.MalumAttributes;
import com.sammy.malum.registry.common.MalumSpiritTypes;
import com.sammy.malum.registry.common.item.MalumDataComponents;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class GazeEffectsTest {
    @BeforeAll
    static void start() throws Exception {
        ModLoader.start(Dist.DEDICATED_SERVER);
    }

    @Test
    void effectModifiersHoldWhileActiveAndDrenchedPutsOutFire() {
        LivingEntity zombie = EntityType.ZOMBIE.create(new ServerLevel());
        // Expected values as ratios: Blighted healing 1.0 → 0.9 (−10%), Compromised ward integrity
        // 1.0 → 0.95 (−5%), World Anchor gravity 0.08 → 0.088 (+10%). Drenched lowers movement
        // speed 0.1 → 0.07 and attack speed 4.0 → 2.8, both by 30%.
        assertEffect(zombie, GazeMod.BLIGHTED, MalumAttributes.HEALING_MULTIPLIER, 1.0, 0.9);
        assertEffect(zombie, GazeMod.COMPROMISED, MalumAttributes.SOUL_WARD_INTEGRITY, 1.0, 0.95);
        assertEffect(zombie, GazeMod.WORLD_ANCHOR, Attributes.GRAVITY, 0.08, 0.088);
        assertEffect(zombie, GazeMod.DRENCHED, Attributes.MOVEMENT_SPEED, 0.1, 0.07);
        assertEffect(zombie, GazeMod.DRENCHED, Attributes.ATTACK_SPEED, 4.0, 2.8);
        zombie.addEffect(new MobEffectInstance(GazeMod.JOYFUL, 40));
        // Joyful must leave movement speed at 0.1.
        assertEquals(0.1, zombie.getAttributes().getValue(Attributes.MOVEMENT_SPEED), 1e-9);

        zombie.setRemainingFireTicks(100);
        // Drenched on a zombie with 100 fire ticks must put the fire out within one tick.
        zombie.addEffect(new MobEffectInstance(GazeMod.DRENCHED, 200));
        zombie.tick();
        assertFalse(zombie.isOnFire());
    }

    private static void assertEffect(LivingEntity entity, Holder<net.minecraft.world.effect.MobEffect> effect, Holder<Attribute> attribute, double before, double during) {
        assertEquals(before, entity.getAttributes().getValue(attribute), 1e-9);
        entity.addEffect(new MobEffectInstance(effect, 1));
        assertEquals(during, entity.getAttributes().getValue(attribute), 1e-9);
        // After two ticks the 1-tick effect has expired, so the modifier must be gone.
        entity.tick();
        entity.tick();
        assertFalse(entity.hasEffect(effect));
        assertEquals(before, entity.getAttributes().getValue(attribute), 1e-9);
    }

    @Test
    void pactOfEncroachingIsAnEldritchUmbralGeasBuildingEncroachingGeas() {
        GeasEffectType pact = GazeGeasEffectTypeRegistry.PACT_OF_ENCROACHING.get();
        // The spirits must be eldritch then umbral, in that order, since assertArrayEquals
        // compares by position.
        assertArrayEquals(new Object[]{MalumSpiritTypes.ELDRITCH_SPIRIT, MalumSpiritTypes.UMBRAL_SPIRIT}, pact.spirits);
        assertInstanceOf(EncroachingGeas.class, pact.createEffect());
        List<ItemStack> tab = CreativeTabRegistry.GAZE_GEAS.get().getDisplayItems();
        // The first item in the geas creative tab must carry this same pact type object.
        assertSame(pact, tab.get(0).get(MalumDataComponents.GEAS_EFFECT_TYPE));
    }
}
