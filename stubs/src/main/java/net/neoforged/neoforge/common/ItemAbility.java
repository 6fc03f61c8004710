// Stand-in for NeoForge's ItemAbility (host loader).
package net.neoforged.neoforge.common;

public record ItemAbility(String name) {
}
