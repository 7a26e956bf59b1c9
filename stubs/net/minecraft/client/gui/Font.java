/* Stand-in for the game's Font (26.1). */
package net.minecraft.client.gui;

public class Font {
}
