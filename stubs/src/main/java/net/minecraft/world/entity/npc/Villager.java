// Stand-in for Minecraft's Villager (host engine).
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Villager extends Mob {
    /**
     * Type and profession are plain strings here, while Minecraft's VillagerData holds registered
     * type and profession objects.
     */
    private VillagerData villagerData = new VillagerData("plains", "none", 1);

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    public VillagerData getVillagerData() {
        return villagerData;
    }

    public void setVillagerData(VillagerData villagerData) {
        this.villagerData = villagerData;
    }
}
