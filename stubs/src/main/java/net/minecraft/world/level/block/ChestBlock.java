// Stand-in for Minecraft's ChestBlock (host engine).
package net.minecraft.world.level.block;

public class ChestBlock extends Block {
}
