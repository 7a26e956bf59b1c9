/* Stand-in for the game's GuiRenderer (26.1), the target of MixinGuiRenderer. */
package net.minecraft.client.gui.render;

public class GuiRenderer {
}
