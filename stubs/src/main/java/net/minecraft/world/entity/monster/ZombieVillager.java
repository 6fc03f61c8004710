// Stand-in for Minecraft's ZombieVillager (host engine): villager data and the cure countdown.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.level.Level;

public class ZombieVillager extends Monster {
    private VillagerData villagerData = new VillagerData("plains", "none", 1);
    private int villagerConversionTime;

    public ZombieVillager(EntityType<? extends ZombieVillager> type, Level level) {
        super(type, level);
    }

    public VillagerData getVillagerData() {
        return villagerData;
    }

    public void setVillagerData(VillagerData villagerData) {
        this.villagerData = villagerData;
    }

    public boolean isConverting() {
        return villagerConversionTime > 0;
    }

    public int getConversionTime() {
        return villagerConversionTime;
    }

    /** Saves the cure countdown, -1 when no cure runs. */
    public void addAdditionalSaveData(CompoundTag tag) {
        tag.putInt("ConversionTime", isConverting() ? villagerConversionTime : -1);
    }

    /** A saved conversion time above -1 restarts the cure. */
    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        if (tag.contains("ConversionTime") && tag.getInt("ConversionTime") > -1) {
            villagerConversionTime = tag.getInt("ConversionTime");
        }
    }
}
