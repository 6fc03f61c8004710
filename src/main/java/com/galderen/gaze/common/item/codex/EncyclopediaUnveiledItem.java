/*
 * Lets the player open the mod's codex by using the item: the screen opens only on the logical
 * client, while both sides report success and hand back the held stack unchanged, so nothing is
 * used up.
 */
package com.galderen.gaze.common.item.codex;

import com.galderen.gaze.client.screens.codex.screens.GazeProgressionScreen;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EncyclopediaUnveiledItem extends Item {
    public EncyclopediaUnveiledItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        if (level.isClientSide) {
            GazeProgressionScreen.openCodexViaItem();
        }
        return InteractionResultHolder.success(player.getItemInHand(hand));
    }
}
