// Stand-in for Malum's TotemicRiteType (outside code that cannot be had): a rite, its spirits and
// its two effects.
package com.sammy.malum.core.systems.rite;

import com.sammy.malum.core.systems.spirit.MalumSpiritType;

public abstract class TotemicRiteType {
    public final String identifier;
    public final MalumSpiritType[] spirits;

    public TotemicRiteType(String identifier, MalumSpiritType... spirits) {
        this.identifier = identifier;
        this.spirits = spirits;
    }

    public abstract TotemicRiteEffect getNaturalRiteEffect();

    public abstract TotemicRiteEffect getCorruptedEffect();
}
