// Stand-in for Minecraft's Player (host engine): inventory, abilities, game mode, food and item
// cooldowns, as plain state.
package net.minecraft.world.entity.player;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private GameType gameMode = GameType.SURVIVAL;
    private int autoSpinAttackTicks;

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    public SoundSource getSoundSource() {
        return SoundSource.PLAYERS;
    }

    /** Game modes set the abilities the way the host does. */
    public void setGameMode(GameType gameMode) {
        this.gameMode = gameMode;
        abilities.instabuild = gameMode == GameType.CREATIVE;
        // Only these two abilities change here, while Minecraft's game modes also set flight
        // abilities such as mayfly.
        abilities.invulnerable = gameMode == GameType.CREATIVE || gameMode == GameType.SPECTATOR;
    }

    public boolean isCreative() {
        return gameMode == GameType.CREATIVE;
    }

    public boolean isSpectator() {
        return gameMode == GameType.SPECTATOR;
    }

    public void startFallFlying() {
        fallFlying = true;
    }

    public void startAutoSpinAttack(int ticks, float damage, ItemStack stack) {
        // Only the ticks are kept and damage and stack are ignored, while Minecraft also records
        // both and flags the entity as spin-attacking.
        autoSpinAttackTicks = ticks;
    }

    public int getAutoSpinAttackTicks() {
        return autoSpinAttackTicks;
    }

    @Override
    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.items.get(inventory.selected) : inventory.offhand.get(0);
    }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.items.set(inventory.selected, stack);
        else inventory.offhand.set(0, stack);
    }
}
