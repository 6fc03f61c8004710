// Stand-in for Minecraft's BonemealableBlock (host engine).
package net.minecraft.world.level.block;

public interface BonemealableBlock {
}
