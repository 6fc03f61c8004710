// Stand-in for Minecraft's DamageSource (host engine): a damage type and the entity behind it.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    @Nullable
    private final Entity causingEntity;

    public DamageSource(ResourceKey<DamageType> type, @Nullable Entity causingEntity) {
        this.type = type;
        this.causingEntity = causingEntity;
    }

    /**
     * Matches only keys passed to the stub TagKey, not tags bound from data as in the game.
     */
    public boolean is(TagKey<DamageType> tag) {
        return tag.contains(type);
    }

    public boolean is(ResourceKey<DamageType> key) {
        return type.equals(key);
    }

    @Nullable
    public Entity getEntity() {
        return causingEntity;
    }
}
