/* Stand-in for the game's Inventory (26.1): a selected hotbar slot and empty slots. */
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {

    private int selected;

    public int getSelectedSlot() {
        return selected;
    }

    public void setSelectedSlot(int slot) {
        selected = slot;
    }

    /**
     * Every slot is empty in this stub.
     */
    public ItemStack getItem(int slot) {
        return ItemStack.EMPTY;
    }
}
