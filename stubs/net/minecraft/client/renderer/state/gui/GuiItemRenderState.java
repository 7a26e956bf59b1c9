/* Stand-in for the game's GuiItemRenderState (26.1), the target of MixinGuiItemRenderState. */
package net.minecraft.client.renderer.state.gui;

public class GuiItemRenderState {
}
