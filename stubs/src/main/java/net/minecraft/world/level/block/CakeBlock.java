// Stand-in for Minecraft's CakeBlock (host engine): bites 0 to 6.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public class CakeBlock extends Block {
    public static final Property<Integer> BITES = new Property<>("bites", 0);

    public CakeBlock() {
        super(BITES);
    }
}
