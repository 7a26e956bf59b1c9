/* Stand-in for the game's LivingEntity (26.1): health and what the HUD shows of it. */
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {

    private float health = getMaxHealth();

    public float getHealth() {
        return health;
    }

    /**
     * Stores any value as given, whereas the game clamps health from zero to the maximum.
     */
    public void setHealth(float health) {
        this.health = health;
    }

    public float getMaxHealth() {
        return 20.0F;
    }

    public float getAbsorptionAmount() {
        return 0.0F;
    }

    public int getArmorValue() {
        return 0;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return List.of();
    }

    public ItemStack getMainHandItem() {
        return ItemStack.EMPTY;
    }
}
