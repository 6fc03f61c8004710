/*
 * Cures zombie villagers near the totem in the natural effect and turns nearby villagers into
 * zombie villagers in the corrupted one. The natural effect starts each zombie's conversion timer
 * by writing out its save data, setting a new ConversionTime and reading the data back. The
 * corrupted effect builds a fresh zombie villager with the villager's position, rotation and
 * villager data. It then removes the villager and adds the zombie to the level.
 */
package com.galderen.gaze.common.spiritrite.arcane;

import com.sammy.malum.common.block.curiosities.totem.TotemBaseBlockEntity;
import com.sammy.malum.core.systems.rite.TotemicRiteEffect;
import com.sammy.malum.core.systems.rite.TotemicRiteType;
import com.sammy.malum.registry.common.MalumSpiritTypes;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.phys.Vec3;

public class GazeLesserSacredRiteType extends TotemicRiteType {
    public GazeLesserSacredRiteType() {
        super("gaze_lesser_sacred_rite",
                MalumSpiritTypes.ELDRITCH_SPIRIT,
                MalumSpiritTypes.INFERNAL_SPIRIT,
                MalumSpiritTypes.SACRED_SPIRIT
        );
    }

    @Override
    public TotemicRiteEffect getNaturalRiteEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.LIVING_ENTITY_EFFECT) {
            @Override
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {
                // Dead zombies are skipped. Zombies that are already converting are skipped too,
                // so a later run does not reset a timer that is already counting.
                getNearbyEntities(totemBase, ZombieVillager.class, zv -> zv.isAlive() && !zv.isConverting()
                         ).forEach(zv -> {
                    // nextInt(2401) yields 0 to 2400, so a roll of 1200 gives 4800 ticks, which is
                    // four minutes.
                    int conversionTime = level.getRandom().nextInt(2401) + 3600; // 3600 - 6000 ticks
                    CompoundTag tag = new CompoundTag();
                    // Writing the full additional save data first means readAdditionalSaveData
                    // below receives every existing field along with the new timer.
                    zv.addAdditionalSaveData(tag);
                    tag.putInt("ConversionTime", conversionTime);
                    // Conversion is started by loading the zombie's own save data back with the
                    // new ConversionTime, so the rest of its state is kept. No player is recorded
                    // as the curer.
                    zv.readAdditionalSaveData(tag);
                });
            }
        };
    }

    @Override
    public TotemicRiteEffect getCorruptedEffect() {
        return new TotemicRiteEffect(TotemicRiteEffect.MalumRiteEffectCategory.LIVING_ENTITY_EFFECT) {
            @Override
            protected void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level) {
                getNearbyEntities(totemBase, Villager.class, v -> v.isAlive())
                        .forEach(v -> {
                            Vec3 pos = v.position();
                            // create can return null, and in that case the villager is left as it
                            // is.
                            ZombieVillager zv = EntityType.ZOMBIE_VILLAGER.create(level);
                            if (zv != null) {
                                zv.moveTo(pos.x, pos.y, pos.z, v.getYRot(), v.getXRot());
                                // Copying the villager data keeps the villager's type, profession
                                // and level on the zombie.
                                zv.setVillagerData(v.getVillagerData());
                                // The villager is discarded before the zombie is added, so the two
                                // never exist side by side. Discard removes it without a death.
                                v.discard();
                                level.addFreshEntity(zv);
                            }
                        });
            }
        };
    }
}
