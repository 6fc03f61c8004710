/*
 * A bare projectile built on the VEILS_EDGE entry of GazeEntityRegistry; GazeModStartTest lists no
 * separate veil dagger entity type, only the veil_dagger item.
 */
package com.galderen.gaze.common.entity;

import com.galderen.gaze.registry.GazeEntityRegistry;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class VeilDaggerProjectileEntity extends Projectile {
    @SuppressWarnings("unchecked")
    public VeilDaggerProjectileEntity(Level level) {
        super((EntityType<? extends Projectile>) (EntityType<?>) GazeEntityRegistry.VEILS_EDGE.get(), level);
    }
}
