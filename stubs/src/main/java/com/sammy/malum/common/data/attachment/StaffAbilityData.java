// Stand-in for Malum's StaffAbilityData (outside code that cannot be had): a player's staff
// charges. Each shot adds one to the debt; the cooldown counts down to the next charge coming back.
package com.sammy.malum.common.data.attachment;

import com.sammy.malum.common.item.curiosities.weapons.staff.AbstractStaffItem;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class StaffAbilityData {
    public static final int CHARGE_COOLDOWN = 1200;
    public int staffChargeDebt;
    public int staffChargeCooldown = CHARGE_COOLDOWN;

    public int getStaffChargeDebt() {
        return staffChargeDebt;
    }

    public boolean canUseStaff(Player player) {
        int capacity = 0;
        for (ItemStack stack : new ItemStack[]{player.getMainHandItem(), player.getOffhandItem()}) {
            if (stack.getItem() instanceof AbstractStaffItem staff) capacity = Math.max(capacity, staff.chargeCapacity);
        }
        return staffChargeDebt < capacity;
    }

    public void consumeStaffCharge(Player player) {
        staffChargeDebt++;
    }

    public void reduceStaffChargeCooldown(Player player, int amount) {
        if (staffChargeDebt == 0) return;
        staffChargeCooldown -= amount;
        while (staffChargeCooldown <= 0 && staffChargeDebt > 0) {
            staffChargeDebt--;
            staffChargeCooldown += CHARGE_COOLDOWN;
        }
    }
}
