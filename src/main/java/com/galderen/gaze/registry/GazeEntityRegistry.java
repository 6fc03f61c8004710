/*
 * Registers three projectile entity types in the gaze namespace and, on the client only, binds a
 * renderer to each one. The deferred register builds the types lazily, so the renderer binding
 * reads them through get during the renderer registration event, after the holders have been
 * filled. All three share the same size, category and tracking range and differ only in the entity
 * they construct.
 */
package com.galderen.gaze.registry;

import com.sammy.malum.client.renderer.entity.bolt.HexBoltEntityRenderer;
import com.galderen.gaze.client.renderer.entity.SplinteredWorldEntityRenderer;
import com.galderen.gaze.client.renderer.entity.VeilsEdgeEntityRenderer;
import com.galderen.gaze.common.entity.SeidhrBoltEntity;
import com.galderen.gaze.common.entity.SplinteredWorldProjectileEntity;
import com.galderen.gaze.common.entity.VeilDaggerProjectileEntity;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class GazeEntityRegistry {
    /**
     * Holds the entity type suppliers until this register is attached to the mod bus and
     * registration runs.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "gaze");

    /**
     * Each factory ignores the entity type it is passed and builds the entity from the level
     * alone. The type's hitbox is one block on each side, and clients within ten chunks track it.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Entity>> SEIDHR_BOLT =
            ENTITY_TYPES.register("seidhr_bolt",
                    () -> EntityType.Builder
                            .of((e, w) -> new SeidhrBoltEntity(w), MobCategory.MISC)
                            .sized(1f, 1f)
                            .clientTrackingRange(10)
                            .build("gaze:seidhr_bolt"));

    /**
     * The veil dagger projectile is registered under the name veils_edge and is drawn by
     * VeilsEdgeEntityRenderer.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Entity>> VEILS_EDGE =
            ENTITY_TYPES.register("veils_edge",
                    () -> EntityType.Builder
                            .of((e, w) -> new VeilDaggerProjectileEntity(w), MobCategory.MISC)
                            .sized(1f, 1f)
                            .clientTrackingRange(10)
                            .build("gaze:veils_edge"));

    /**
     * The splintered world projectile follows the same builder settings as the other two types.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Entity>> SPLINTERED_WORLD =
            ENTITY_TYPES.register("splintered_world",
                    () -> EntityType.Builder
                            .of((e, w) -> new SplinteredWorldProjectileEntity(w), MobCategory.MISC)
                            .sized(1f, 1f)
                            .clientTrackingRange(10)
                            .build("gaze:splintered_world"));

    /**
     * Nested subscriber loaded only on the physical client and listening on the mod bus, so the
     * renderer classes are kept out of a dedicated server.
     */
    @EventBusSubscriber(modid = "gaze", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientOnly {

        @SubscribeEvent
        public static void bindEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // The seidhr bolt reuses Malum's hex bolt renderer. The raw EntityType cast satisfies
            // the register signature because the holder is typed as EntityType of Entity rather
            // than the bolt class that renderer draws.
            EntityRenderers.register((EntityType) SEIDHR_BOLT.get(), HexBoltEntityRenderer::new);
            EntityRenderers.register(VEILS_EDGE.get(), VeilsEdgeEntityRenderer::new);
            EntityRenderers.register(SPLINTERED_WORLD.get(), SplinteredWorldEntityRenderer::new);
        }
    }
}
