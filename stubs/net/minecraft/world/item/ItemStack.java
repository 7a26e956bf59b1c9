/* Stand-in for the game's ItemStack (26.1): the empty stack only. */
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public final class ItemStack {

    public static final ItemStack EMPTY = new ItemStack();

    /**
     * This is a bare Item, whereas the game's empty stack holds the air item.
     */
    private final Item item = new Item();

    private ItemStack() {
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return 0;
    }

    public Component getHoverName() {
        return Component.literal("Air");
    }
}
