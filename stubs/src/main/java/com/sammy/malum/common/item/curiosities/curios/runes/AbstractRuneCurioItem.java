// Stand-in for Malum's AbstractRuneCurioItem (outside code that cannot be had): a rune of a spirit.
package com.sammy.malum.common.item.curiosities.curios.runes;

import com.sammy.malum.common.item.curiosities.curios.MalumCurioItem;
import com.sammy.malum.core.systems.spirit.MalumSpiritType;

public class AbstractRuneCurioItem extends MalumCurioItem {
    public final MalumSpiritType spiritType;

    public AbstractRuneCurioItem(Properties properties, MalumSpiritType spiritType) {
        super(properties, MalumTrinketType.RUNE);
        this.spiritType = spiritType;
    }
}
