// Stand-in for Minecraft's Blocks (host engine): the vanilla blocks named here.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block();
    public static final Block STONE = new Block();
    public static final Block NETHERRACK = new Block();
    public static final Block DIRT = new Block();
    /**
     * Lava and fire are plain blocks here, while Minecraft uses LiquidBlock and FireBlock.
     */
    public static final Block LAVA = new Block();
    public static final Block FIRE = new Block();
    public static final Block CAKE = new CakeBlock();
    public static final Block CAMPFIRE = new CampfireBlock();
    public static final Block FARMLAND = new FarmBlock();
    public static final Block WHEAT = new CropBlock();
    public static final Block CHEST = new ChestBlock();
}
