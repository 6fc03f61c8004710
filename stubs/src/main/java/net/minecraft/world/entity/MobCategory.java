// Stand-in for Minecraft's MobCategory (host engine).
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, MISC
}
