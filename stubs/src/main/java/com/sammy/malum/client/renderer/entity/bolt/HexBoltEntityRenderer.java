// Stand-in for Malum's HexBoltEntityRenderer (a renderer, not rebuilt): names its texture only.
package com.sammy.malum.client.renderer.entity.bolt;

import com.sammy.malum.MalumMod;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class HexBoltEntityRenderer extends EntityRenderer<Entity> {
    public HexBoltEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(Entity entity) {
        return MalumMod.malumPath("textures/entity/bolt/hex_bolt.png");
    }
}
