// Stand-in for NeoForge's ModConfig (host loader): a spec bound to its file.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(Type type, ModConfigSpec spec, String fileName) {
    public ModConfigSpec getSpec() {
        return spec;
    }

    public enum Type {
        COMMON, CLIENT, SERVER, STARTUP
    }
}
