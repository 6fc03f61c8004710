// Stand-in for Malum's MalumSpiritRiteTypes (outside code that cannot be had): the shared rite list.
package com.sammy.malum.registry.common;

import com.sammy.malum.core.systems.rite.TotemicRiteType;

import java.util.ArrayList;
import java.util.List;

public class MalumSpiritRiteTypes {
    public static final List<TotemicRiteType> RITES = new ArrayList<>();
}
