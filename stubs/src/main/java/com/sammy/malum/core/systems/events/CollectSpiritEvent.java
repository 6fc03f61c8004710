// Stand-in for Malum's CollectSpiritEvent (outside code that cannot be had): a spirit picked up.
package com.sammy.malum.core.systems.events;

import net.neoforged.bus.api.Event;

public class CollectSpiritEvent extends Event {
}
