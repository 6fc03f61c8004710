// Stand-in for Minecraft's SoundSource (host engine).
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, PLAYERS
}
