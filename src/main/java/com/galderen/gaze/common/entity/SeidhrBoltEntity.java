/*
 * A projectile with no behaviour beyond Projectile's, built from a level alone; its entity type is
 * read from GazeEntityRegistry.SEIDHR_BOLT at construction.
 */
package com.galderen.gaze.common.entity;

import com.galderen.gaze.registry.GazeEntityRegistry;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class SeidhrBoltEntity extends Projectile {
    @SuppressWarnings("unchecked")
    public SeidhrBoltEntity(Level level) {
        super((EntityType<? extends Projectile>) (EntityType<?>) GazeEntityRegistry.SEIDHR_BOLT.get(), level);
    }
}
