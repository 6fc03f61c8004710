// Stand-in for Minecraft's block state Property (host engine): a named value with a default.
package net.minecraft.world.level.block.state.properties;

public record Property<T extends Comparable<T>>(String name, T defaultValue) {
}
