// Stand-in for Malum's SetupMalumCodexEntriesEvent (outside code that cannot be had): posted while
// a codex screen sets up its entries.
package com.sammy.malum.core.systems.events;

import net.neoforged.bus.api.Event;

public class SetupMalumCodexEntriesEvent extends Event {
}
