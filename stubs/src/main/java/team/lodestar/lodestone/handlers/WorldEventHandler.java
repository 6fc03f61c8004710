// Stand-in for Lodestone's WorldEventHandler (outside code that cannot be had): the world events
// queued on each level.
package team.lodestar.lodestone.handlers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.level.Level;
import team.lodestar.lodestone.systems.worldevent.WorldEventInstance;

public class WorldEventHandler {
    private static final Map<Level, List<WorldEventInstance>> EVENTS = new WeakHashMap<>();

    public static <T extends WorldEventInstance> T addWorldEvent(Level level, T event) {
        getWorldEvents(level).add(event);
        return event;
    }

    public static List<WorldEventInstance> getWorldEvents(Level level) {
        return EVENTS.computeIfAbsent(level, l -> new ArrayList<>());
    }
}
