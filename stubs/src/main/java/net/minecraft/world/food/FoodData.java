// Stand-in for Minecraft's FoodData (host engine): food level 0 to 20 and saturation.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5;

    public void eat(int food, float saturationModifier) {
        foodLevel = Math.max(0, Math.min(foodLevel + food, 20));
        saturationLevel = Math.max(0, Math.min(saturationLevel + food * saturationModifier * 2, foodLevel));
    }

    public int getFoodLevel() {
        return foodLevel;
    }
}
