/* Stand-in for the game's FoodData (26.1). */
package net.minecraft.world.food;

public class FoodData {

    private int foodLevel = 20;

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    /**
     * Fixed here, whereas the game's saturation changes during play.
     */
    public float getSaturationLevel() {
        return 5.0F;
    }
}
