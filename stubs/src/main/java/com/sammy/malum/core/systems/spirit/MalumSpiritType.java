// Stand-in for Malum's MalumSpiritType (outside code that cannot be had): a spirit, its look and
// its shard item.
package com.sammy.malum.core.systems.spirit;

import java.util.function.Supplier;

import com.sammy.malum.common.item.spirit.SpiritShardItem;

import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;

public class MalumSpiritType {
    public final String identifier;
    private final SpiritVisualMotif visualMotif;
    private final Supplier<? extends SpiritShardItem> spiritShard;

    private MalumSpiritType(String identifier, SpiritVisualMotif visualMotif, Supplier<? extends SpiritShardItem> spiritShard) {
        this.identifier = identifier;
        this.visualMotif = visualMotif;
        this.spiritShard = spiritShard;
    }

    public static Builder create(String identifier, SpiritVisualMotif visualMotif, Supplier<? extends SpiritShardItem> spiritShard) {
        return new Builder(identifier, visualMotif, spiritShard);
    }

    public SpiritShardItem getSpiritShard() {
        return spiritShard.get();
    }

    public SpiritVisualMotif getVisualMotif() {
        return visualMotif;
    }

    /**
     * This stub returns a ColorParticleData built from nothing, while Malum's builds it from the
     * spirit's visual motif colours.
     */
    public ColorParticleData createColorData() {
        return new ColorParticleData();
    }

    public record Builder(String identifier, SpiritVisualMotif visualMotif, Supplier<? extends SpiritShardItem> spiritShard) {
        public MalumSpiritType build() {
            return new MalumSpiritType(identifier, visualMotif, spiritShard);
        }
    }
}
