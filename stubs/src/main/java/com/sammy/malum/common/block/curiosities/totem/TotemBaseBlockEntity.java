// Stand-in for Malum's TotemBaseBlockEntity (outside code that cannot be had): the totem's active
// rite, its state and the blocks it stands on; a pulse runs the rite's natural or corrupted effect.
package com.sammy.malum.common.block.curiosities.totem;

import com.sammy.malum.core.systems.rite.TotemicRiteType;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TotemBaseBlockEntity extends BlockEntity {
    public TotemicRiteType activeRite;
    public boolean corrupted;
    public TotemRiteState state = TotemRiteState.IDLE;
    private final Set<BlockPos> totemBlocks = new HashSet<>();

    public TotemBaseBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
        totemBlocks.add(pos);
    }

    public Set<BlockPos> getTotemBlocks() {
        return totemBlocks;
    }

    public void setState(TotemRiteState state) {
        this.state = state;
    }

    public void pulse() {
        if (activeRite != null) {
            (corrupted ? activeRite.getCorruptedEffect() : activeRite.getNaturalRiteEffect()).riteEffect(this);
        }
    }

    public enum TotemRiteState {
        IDLE, CHARGING, ACTIVE
    }
}
