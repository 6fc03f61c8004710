// Stand-in for Malum's MalumSpiritTypes (outside code that cannot be had): the nine spirits.
package com.sammy.malum.registry.common;

import java.awt.Color;
import java.util.function.Supplier;

import com.sammy.malum.common.item.spirit.SpiritShardItem;
import com.sammy.malum.core.systems.spirit.MalumSpiritType;
import com.sammy.malum.core.systems.spirit.SpiritVisualMotif;
import com.sammy.malum.registry.common.item.MalumItems;

import team.lodestar.lodestone.systems.easing.Easing;

public class MalumSpiritTypes {
    public static final MalumSpiritType SACRED_SPIRIT = create("sacred", 0xEE3B5A, MalumItems.SACRED_SPIRIT);
    public static final MalumSpiritType WICKED_SPIRIT = create("wicked", 0x9B33DD, MalumItems.WICKED_SPIRIT);
    public static final MalumSpiritType ARCANE_SPIRIT = create("arcane", 0xD45AF2, MalumItems.ARCANE_SPIRIT);
    public static final MalumSpiritType ELDRITCH_SPIRIT = create("eldritch", 0x5B1DC4, MalumItems.ELDRITCH_SPIRIT);
    public static final MalumSpiritType AERIAL_SPIRIT = create("aerial", 0xDAF4F3, MalumItems.AERIAL_SPIRIT);
    public static final MalumSpiritType AQUEOUS_SPIRIT = create("aqueous", 0x2FA7EE, MalumItems.AQUEOUS_SPIRIT);
    public static final MalumSpiritType EARTHEN_SPIRIT = create("earthen", 0x4ECA3C, MalumItems.EARTHEN_SPIRIT);
    public static final MalumSpiritType INFERNAL_SPIRIT = create("infernal", 0xF68A1B, MalumItems.INFERNAL_SPIRIT);
    public static final MalumSpiritType UMBRAL_SPIRIT = create("umbral", 0x231C2A, MalumItems.UMBRAL_SPIRIT);

    /**
     * Every spirit here gets a darker shade of its own colour as secondary, a coefficient of 1 and
     * linear easing, not the separate motifs Malum defines.
     */
    private static MalumSpiritType create(String identifier, int color, Supplier<SpiritShardItem> shard) {
        return MalumSpiritType.create(identifier, new SpiritVisualMotif(new Color(color), new Color(color).darker(), 1f, Easing.LINEAR), shard).build();
    }
}
