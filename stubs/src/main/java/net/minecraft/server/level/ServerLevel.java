// Stand-in for Minecraft's ServerLevel (host engine): a server-side level with settable weather.
package net.minecraft.server.level;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private int clearWeatherTime;
    private int rainTime;

    public ServerLevel() {
        this(RandomSource.create());
    }

    public ServerLevel(RandomSource random) {
        super(false, random);
    }

    /**
     * Applies weatherTime only to rain, whereas Minecraft sets the thunder timer from it too.
     */
    public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        this.clearWeatherTime = clearTime;
        this.rainTime = weatherTime;
        this.raining = raining;
        this.thundering = thundering;
    }

    public int getClearWeatherTime() {
        return clearWeatherTime;
    }

    public int getRainTime() {
        return rainTime;
    }
}
