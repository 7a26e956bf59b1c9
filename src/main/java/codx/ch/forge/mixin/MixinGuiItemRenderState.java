/*
 * Gives each GUI item render state its own alpha, copied from RenderAlpha when the state is
 * constructed. An item queued during a faded HUD draw therefore keeps that draw's multiplier. The
 * ItemAlphaHolder methods read this value and can overwrite it.
 */
package codx.ch.forge.mixin;

import codx.ch.client.ItemAlphaHolder;
import codx.ch.client.RenderAlpha;

import net.minecraft.client.renderer.state.gui.GuiItemRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GuiItemRenderState.class)
public abstract class MixinGuiItemRenderState implements ItemAlphaHolder {

    /**
     * Holds the identity value until the constructor hook copies the current multiplier.
     */
    @Unique
    private float ch$alpha = RenderAlpha.DEFAULT;

    /**
     * TAIL runs after the constructor body, so the alpha is captured once per state at creation
     * time.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void ch$captureAlpha(CallbackInfo ci) {
        ch$alpha = RenderAlpha.value;
    }

    @Override
    public float ch$itemAlpha() {
        return ch$alpha;
    }

    @Override
    public void ch$setItemAlpha(float alpha) {
        this.ch$alpha = alpha;
    }
}
