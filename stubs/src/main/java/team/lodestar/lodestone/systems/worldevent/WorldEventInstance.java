// Stand-in for Lodestone's WorldEventInstance (outside code that cannot be had): an event a level
// holds and runs later.
package team.lodestar.lodestone.systems.worldevent;

public abstract class WorldEventInstance {
}
