// Stand-in for Minecraft's FarmBlock (host engine).
package net.minecraft.world.level.block;

public class FarmBlock extends Block {
}
