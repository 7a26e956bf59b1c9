package codx.ch.forge.mixin;

import codx.ch.client.ItemAlphaHolder;
import codx.ch.client.RenderAlpha;

import net.minecraft.client.gui.render.GuiRenderer;
import net.minecraft.client.renderer.state.gui.GuiItemRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/** Draws each item from the item atlas with the alpha that its render state captured. */
@Mixin(GuiRenderer.class)
public abstract class MixinGuiRenderer {

    /**
     * The atlas blit's colour is the constant white; the atlas holds premultiplied colour, so all
     * four channels are scaled.
     */
    @ModifyConstant(method = "submitBlitFromItemAtlas", constant = @Constant(intValue = -1))
    private int ch$itemColour(int colour, GuiItemRenderState itemState, float u, float v, int size, int atlasSize) {
        // -1 is 0xFFFFFFFF. The alpha captured in the render state is used because RenderAlpha is
        // back at its default once the hotbar draw ends; the cast needs the mixin on the state.
        return RenderAlpha.applyItemAlpha(colour, ((ItemAlphaHolder) (Object) itemState).ch$itemAlpha());
    }
}
