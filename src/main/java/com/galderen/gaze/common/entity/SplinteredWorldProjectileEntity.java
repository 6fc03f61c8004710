/*
 * A bare projectile whose type comes from GazeEntityRegistry.SPLINTERED_WORLD when constructed;
 * that id also names an item, which is allowed across separate registries.
 */
package com.galderen.gaze.common.entity;

import com.galderen.gaze.registry.GazeEntityRegistry;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class SplinteredWorldProjectileEntity extends Projectile {
    @SuppressWarnings("unchecked")
    public SplinteredWorldProjectileEntity(Level level) {
        super((EntityType<? extends Projectile>) (EntityType<?>) GazeEntityRegistry.SPLINTERED_WORLD.get(), level);
    }
}
