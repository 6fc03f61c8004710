// Stand-in for Malum's HexBoltEntity (outside code that cannot be had): a staff's bolt, carrying
// its owner's magic damage, its spawn delay and the staff that fired it.
package com.sammy.malum.common.entity.bolt;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class HexBoltEntity extends Projectile {
    public static final EntityType<HexBoltEntity> TYPE = EntityType.Builder.<HexBoltEntity>of((t, l) -> new HexBoltEntity(l), MobCategory.MISC).sized(0.4f, 0.4f).build("malum:hex_bolt");
    public float magicDamage;
    public int spawnDelay;
    public ItemStack item = ItemStack.EMPTY;

    public HexBoltEntity(Level level) {
        super(TYPE, level);
    }

    public HexBoltEntity(Level level, double x, double y, double z) {
        this(level);
        setPos(x, y, z);
    }

    public void setData(LivingEntity owner, float magicDamage, int spawnDelay) {
        setOwner(owner);
        this.magicDamage = magicDamage;
        this.spawnDelay = spawnDelay;
    }

    public void setItem(ItemStack stack) {
        this.item = stack.copy();
    }
}
