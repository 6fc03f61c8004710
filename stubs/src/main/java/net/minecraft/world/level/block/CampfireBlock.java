// Stand-in for Minecraft's CampfireBlock (host engine).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public class CampfireBlock extends Block {
    /**
     * Lacks facing, signal fire and waterlogged.
     */
    public static final Property<Boolean> LIT = new Property<>("lit", true);

    public CampfireBlock() {
        super(LIT);
    }
}
