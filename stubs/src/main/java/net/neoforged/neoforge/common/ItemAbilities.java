// Stand-in for NeoForge's ItemAbilities (host loader).
package net.neoforged.neoforge.common;

public class ItemAbilities {
    public static final ItemAbility SWORD_DIG = new ItemAbility("sword_dig");
    public static final ItemAbility SHIELD_BLOCK = new ItemAbility("shield_block");
}
