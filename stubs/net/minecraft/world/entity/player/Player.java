/* Stand-in for the game's Player (26.1): food, experience and inventory as the mod reads them. */
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;

public abstract class Player extends LivingEntity {

    public int experienceLevel;
    public float experienceProgress;
    private final FoodData foodData = new FoodData();
    private final Inventory inventory = new Inventory();

    public FoodData getFoodData() {
        return foodData;
    }

    public Inventory getInventory() {
        return inventory;
    }
}
