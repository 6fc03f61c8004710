// Stand-in for Minecraft's Abilities (host engine).
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean invulnerable;
    public boolean instabuild;
}
