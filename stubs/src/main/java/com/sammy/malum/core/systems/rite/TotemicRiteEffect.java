// Stand-in for Malum's TotemicRiteEffect (outside code that cannot be had): what a rite does each
// pulse, and the area search around the totem it does it in.
package com.sammy.malum.core.systems.rite;

import com.sammy.malum.common.block.curiosities.totem.TotemBaseBlockEntity;

import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class TotemicRiteEffect {
    public final MalumRiteEffectCategory category;

    public TotemicRiteEffect(MalumRiteEffectCategory category) {
        this.category = category;
    }

    /** One pulse of the rite, as the totem base runs it. */
    public void riteEffect(TotemBaseBlockEntity totemBase) {
        doRiteEffect(totemBase, (ServerLevel) totemBase.getLevel());
    }

    protected abstract void doRiteEffect(TotemBaseBlockEntity totemBase, ServerLevel level);

    public int getRiteEffectHorizontalRadius() {
        return 4;
    }

    public int getRiteEffectVerticalRadius() {
        return 2;
    }

    public BlockPos getRiteEffectCenter(TotemBaseBlockEntity totemBase) {
        return totemBase.getBlockPos();
    }

    public boolean canAffectBlock(TotemBaseBlockEntity totemBase, BlockState state, BlockPos pos) {
        return !totemBase.getTotemBlocks().contains(pos);
    }

    public <T extends Entity> Stream<T> getNearbyEntities(TotemBaseBlockEntity totemBase, Class<T> type) {
        return getNearbyEntities(totemBase, type, e -> true);
    }

    public <T extends Entity> Stream<T> getNearbyEntities(TotemBaseBlockEntity totemBase, Class<T> type, Predicate<T> filter) {
        BlockPos c = getRiteEffectCenter(totemBase);
        int h = getRiteEffectHorizontalRadius();
        int v = getRiteEffectVerticalRadius();
        AABB box = new AABB(c.getX() - h, c.getY() - v, c.getZ() - h, c.getX() + h + 1, c.getY() + v + 1, c.getZ() + h + 1);
        return totemBase.getLevel().getEntitiesOfClass(type, box, filter).stream();
    }

    public <T> Stream<BlockPos> getNearbyBlocks(TotemBaseBlockEntity totemBase, Class<T> type) {
        BlockPos c = getRiteEffectCenter(totemBase);
        int h = getRiteEffectHorizontalRadius();
        int v = getRiteEffectVerticalRadius();
        return BlockPos.betweenClosedStream(c.offset(-h, -v, -h), c.offset(h, v, h))
                .filter(p -> {
                    BlockState state = totemBase.getLevel().getBlockState(p);
                    return type.isInstance(state.getBlock()) && canAffectBlock(totemBase, state, p);
                });
    }

    public enum MalumRiteEffectCategory {
        LIVING_ENTITY_EFFECT, RADIAL_BLOCK_EFFECT, ONE_TIME_EFFECT
    }
}
