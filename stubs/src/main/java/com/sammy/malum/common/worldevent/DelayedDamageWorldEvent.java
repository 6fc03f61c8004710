// Stand-in for Malum's DelayedDamageWorldEvent (outside code that cannot be had): a hit queued to
// land on its target after a delay, physical then magic damage from the attacker.
package com.sammy.malum.common.worldevent;

import com.sammy.malum.visual_effects.networked.MalumNetworkedParticleEffectColorData;
import com.sammy.malum.visual_effects.networked.ParticleEffectType;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import team.lodestar.lodestone.systems.worldevent.WorldEventInstance;

public class DelayedDamageWorldEvent extends WorldEventInstance {
    public final LivingEntity target;
    public LivingEntity attacker;
    public ResourceKey<DamageType> physicalType;
    public float physicalDamage;
    public ResourceKey<DamageType> magicType;
    public float magicDamage;
    public int delay;
    public Supplier<SoundEvent> sound;

    public DelayedDamageWorldEvent(LivingEntity target) {
        this.target = target;
    }

    public DelayedDamageWorldEvent setAttacker(LivingEntity attacker) {
        this.attacker = attacker;
        return this;
    }

    public DelayedDamageWorldEvent setDamageData(ResourceKey<DamageType> physicalType, float physicalDamage, ResourceKey<DamageType> magicType, float magicDamage, int delay) {
        this.physicalType = physicalType;
        this.physicalDamage = physicalDamage;
        this.magicType = magicType;
        this.magicDamage = magicDamage;
        this.delay = delay;
        return this;
    }

    /**
     * This stub ignores both arguments and keeps no impact effect.
     */
    public DelayedDamageWorldEvent setImpactParticleEffect(ParticleEffectType effect, MalumNetworkedParticleEffectColorData color) {
        return this;
    }

    /**
     * Only the sound supplier is kept in this stub; volume, pitch and pitchRandomness are dropped.
     */
    public DelayedDamageWorldEvent setSound(Supplier<SoundEvent> sound, float volume, float pitch, float pitchRandomness) {
        this.sound = sound;
        return this;
    }
}
