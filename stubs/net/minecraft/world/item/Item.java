/* Stand-in for the game's Item (26.1). */
package net.minecraft.world.item;

public class Item {
}
