// Stand-in for NeoForge's Dist (host loader).
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
