// Stand-in for Lodestone's RenderHandler (outside code that cannot be had): render targets, which
// draw nothing here.
package team.lodestar.lodestone.handlers;

public class RenderHandler {
    public static final Object LATE_DELAYED_RENDER = new Object();
}
