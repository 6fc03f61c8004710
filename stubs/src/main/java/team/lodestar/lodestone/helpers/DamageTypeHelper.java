// Stand-in for Lodestone's DamageTypeHelper (outside code that cannot be had).
package team.lodestar.lodestone.helpers;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class DamageTypeHelper {
    public static DamageSource create(Level level, ResourceKey<DamageType> type, Entity attacker) {
        return new DamageSource(type, attacker);
    }
}
