// Stand-in for Minecraft's Mth (host engine).
package net.minecraft.util;

public class Mth {
    public static final float RAD_TO_DEG = 180F / (float) Math.PI;

    public static int ceil(float value) {
        return (int) Math.ceil(value);
    }

    /**
     * Exact Math.atan2 here; Minecraft approximates it with a table.
     */
    public static double atan2(double y, double x) {
        return Math.atan2(y, x);
    }
}
