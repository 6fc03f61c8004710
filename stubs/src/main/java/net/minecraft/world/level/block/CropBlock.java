// Stand-in for Minecraft's CropBlock (host engine): ages 0 to 7.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class CropBlock extends Block implements BonemealableBlock {
    /**
     * Any integer fits here, while Minecraft allows only 0 to 7.
     */
    public static final Property<Integer> AGE = new Property<>("age", 0);

    public CropBlock() {
        super(AGE);
    }

    public boolean isMaxAge(BlockState state) {
        return state.getValue(AGE) >= 7;
    }
}
