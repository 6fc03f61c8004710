// Stand-in for Minecraft's Tier (host engine).
package net.minecraft.world.item;

public interface Tier {
}
