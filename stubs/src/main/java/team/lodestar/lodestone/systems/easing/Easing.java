// Stand-in for Lodestone's Easing (outside code that cannot be had).
package team.lodestar.lodestone.systems.easing;

public enum Easing {
    LINEAR, SINE_IN, SINE_IN_OUT
}
