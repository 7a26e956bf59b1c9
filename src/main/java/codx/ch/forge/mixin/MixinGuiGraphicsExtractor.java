package codx.ch.forge.mixin;

import codx.ch.client.RenderAlpha;

import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Multiplies the colour of sprite and text draws by {@link RenderAlpha}, so an element drawn
 * while its multiplier is set draws faded. The other overloads hand on to these two.
 */
@Mixin(GuiGraphicsExtractor.class)
public abstract class MixinGuiGraphicsExtractor {

    /**
     * ordinal 4 is the fifth int argument, the last one in the descriptor.
     */
    @ModifyVariable(method = "blitSprite(Lcom/mojang/blaze3d/pipeline/RenderPipeline;Lnet/minecraft/resources/Identifier;IIIII)V",
            at = @At("HEAD"), argsOnly = true, ordinal = 4)
    private int ch$spriteColour(int colour) {
        return RenderAlpha.apply(colour);
    }

    /**
     * ordinal 2 is the third int in the descriptor; the trailing boolean is not counted.
     */
    @ModifyVariable(method = "text(Lnet/minecraft/client/gui/Font;Lnet/minecraft/util/FormattedCharSequence;IIIZ)V",
            at = @At("HEAD"), argsOnly = true, ordinal = 2)
    private int ch$textColour(int colour) {
        return RenderAlpha.apply(colour);
    }
}
