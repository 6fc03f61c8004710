// Stand-in for Malum's SpiritJarBlock (outside code that cannot be had).
package com.sammy.malum.common.block.storage.jar;

import net.minecraft.world.level.block.Block;

public class SpiritJarBlock extends Block {
}
