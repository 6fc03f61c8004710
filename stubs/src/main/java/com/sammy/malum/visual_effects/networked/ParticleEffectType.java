// Stand-in for Malum's networked particle effect types (outside code that cannot be had):
// particles are no-ops here, so every builder call returns the builder.
package com.sammy.malum.visual_effects.networked;

import com.sammy.malum.core.systems.spirit.MalumSpiritType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;

public class ParticleEffectType {
    public Effect createEffect() {
        return new Effect();
    }

    public Effect createEffect(Entity entity) {
        return new Effect();
    }

    public static class Effect {
        public Effect originatesFrom(Entity entity) {
            return this;
        }

        public Effect targets(Entity entity) {
            return this;
        }

        public Effect verticalSlashRotation() {
            return this;
        }

        public Effect color(Item item) {
            return this;
        }

        public Effect color(MalumSpiritType... spiritTypes) {
            return this;
        }

        public Effect horizontalOffset(float offset) {
            return this;
        }

        public Effect forwardOffset(float offset) {
            return this;
        }

        public Effect upwardOffset(float offset) {
            return this;
        }

        /**
         * Sends nothing in this stub, whereas Malum's sends the effect to clients.
         */
        public void spawn(ServerLevel level) {
        }
    }
}
