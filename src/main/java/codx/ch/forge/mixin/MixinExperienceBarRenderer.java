/*
 * Hooks the drawing of the experience bar background. It reports EXPERIENCE as rendered, then
 * either cancels the draw when that element's alpha is zero or puts its alpha into RenderAlpha for
 * the draw. The multiplier is reset when the method returns.
 */
package codx.ch.forge.mixin;

import codx.ch.client.HudClientState;
import codx.ch.client.HudElementType;
import codx.ch.client.RenderAlpha;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.contextualbar.ExperienceBarRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Fades the experience bar background sprite. */
@Mixin(ExperienceBarRenderer.class)
public abstract class MixinExperienceBarRenderer {

    @Inject(method = "extractBackground", at = @At("HEAD"), cancellable = true)
    private void ch$xpBackground(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker, CallbackInfo ci) {
        HudClientState.CONTROLLER.onRendered(HudElementType.EXPERIENCE);
        float alpha = HudClientState.CONTROLLER.renderAlpha(HudElementType.EXPERIENCE);
        // Cancelling at HEAD returns before the RETURN hook runs, so the multiplier is reset here
        // instead.
        if (alpha <= 0.0F) {
            RenderAlpha.reset();
            ci.cancel();
        } else {
            RenderAlpha.value = alpha;
        }
    }

    /**
     * Restores the identity multiplier so later draws are not faded with the experience bar's
     * alpha.
     */
    @Inject(method = "extractBackground", at = @At("RETURN"))
    private void ch$xpBackgroundEnd(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker, CallbackInfo ci) {
        RenderAlpha.reset();
    }
}
