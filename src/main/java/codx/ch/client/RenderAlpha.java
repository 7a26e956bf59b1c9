package codx.ch.client;

/**
 * Multiplicative alpha multiplier for the HUD render pass.
 *
 * <p>Mixins set {@link #value} before a vanilla HUD element is drawn and reset it
 * afterwards; colour helpers multiply through {@link #apply(int)} /
 * {@link #applyAlpha(int, float)}.
 *
 * <p>The default value is {@code 1.0F}, so helpers called outside a fade leave colours
 * untouched. The field is public so the {@code mixin} package can read and write it directly.
 */
public final class RenderAlpha {

    /** Identity value - leaves alpha untouched. */
    public static final float DEFAULT = 1.0F;

    /** Currently active alpha multiplier in {@code [0, 1]}. */
    public static float value = DEFAULT;

    private RenderAlpha() {
    }

    /** Resets the multiplier. Call in a {@code RETURN} injector after the wrapped extractor. */
    public static void reset() {
        value = DEFAULT;
    }

    /** Applies the current multiplier to {@code argb}. Returns {@code argb} when alpha is full. */
    public static int apply(int argb) {
        return applyAlpha(argb, value);
    }

    /**
     * Multiplies all four channels of {@code argb} by {@code alphaMultiplier}, so a fully
     * faded colour becomes {@code 0}.
     */
    public static int applyItemAlpha(int argb, float alphaMultiplier) {
        // Values of 1 or more are passed through unchanged, so a multiplier above 1 can never push
        // a channel past 255.
        if (alphaMultiplier >= 1.0F) {
            return argb;
        }
        // Zero or negative multipliers give fully transparent black rather than rounding each
        // channel.
        if (alphaMultiplier <= 0.0F) {
            return 0;
        }
        // Each channel is scaled independently, as premultiplied colour needs; for example
        // 0xFF804020 at 0.5 becomes 0x80402010.
        int a = Math.round(((argb >>> 24) & 0xFF) * alphaMultiplier);
        int r = Math.round(((argb >>> 16) & 0xFF) * alphaMultiplier);
        int g = Math.round(((argb >>> 8) & 0xFF) * alphaMultiplier);
        int b = Math.round((argb & 0xFF) * alphaMultiplier);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Multiplies the alpha channel of {@code argb} by {@code alphaMultiplier}, ignoring
     * {@code alphaMultiplier} when it is {@code >= 1.0}. The RGB channels are preserved.
     */
    public static int applyAlpha(int argb, float alphaMultiplier) {
        if (alphaMultiplier >= 1.0F) {
            return argb;
        }
        if (alphaMultiplier <= 0.0F) {
            // A fully faded colour keeps its RGB bits, so only the alpha byte is cleared.
            return argb & 0x00FFFFFF;
        }
        int alpha = (argb >>> 24) & 0xFF;
        // The result stays in 0..255 because the multiplier is strictly between 0 and 1 here;
        // alpha 200 at 0.25 becomes 50.
        alpha = Math.round(alpha * alphaMultiplier);
        return (alpha << 24) | (argb & 0x00FFFFFF);
    }
}
