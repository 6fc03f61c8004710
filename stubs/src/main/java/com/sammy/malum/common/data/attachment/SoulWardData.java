// Stand-in for Malum's soul ward data (outside code that cannot be had): a player's soul ward.
package com.sammy.malum.common.data.attachment;

import net.minecraft.world.entity.player.Player;

public class SoulWardData {
    public double soulWard;

    public void recoverSoulWard(Player player, double amount) {
        soulWard += amount;
    }
}
