/*
 * Gives an entity renderer that adds no drawing of its own and only names
 * gaze:textures/entity/splintered_world.png, built through GazeMod.gazePath, as the texture.
 */
package com.galderen.gaze.client.renderer.entity;

import com.galderen.gaze.GazeMod;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class SplinteredWorldEntityRenderer extends EntityRenderer<Entity> {
    public SplinteredWorldEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(Entity entity) {
        // The same path is returned for any entity, whatever its state.
        return GazeMod.gazePath("textures/entity/splintered_world.png");
    }
}
