// Stand-in for Malum's ISpiritAffiliatedItem (outside code that cannot be had).
package com.sammy.malum.common.item.spirit;

import com.sammy.malum.core.systems.spirit.MalumSpiritType;

public interface ISpiritAffiliatedItem {
    MalumSpiritType getDefiningSpiritType();
}
