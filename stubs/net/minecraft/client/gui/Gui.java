/* Stand-in for the game's Gui (26.1), the target of MixinGui; the start plays its HUD frame. */
package net.minecraft.client.gui;

public class Gui {
}
