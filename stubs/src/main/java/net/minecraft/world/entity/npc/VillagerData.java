// Stand-in for Minecraft's VillagerData (host engine).
package net.minecraft.world.entity.npc;

public record VillagerData(String type, String profession, int level) {
}
