/* Stand-in for the game's GuiGraphicsExtractor (26.1): records each draw, what, where and colour in hex. */
package net.minecraft.client.gui;

import java.util.function.IntUnaryOperator;

public class GuiGraphicsExtractor {

    /** Stand in for MixinGuiGraphicsExtractor woven into the draws' colour; the start sets them. */
    public static IntUnaryOperator spriteColour = IntUnaryOperator.identity();
    public static IntUnaryOperator textColour = IntUnaryOperator.identity();

    /** The draws of this frame, for the start to print. */
    public final StringBuilder drawn = new StringBuilder();

    /** The start's stand-in draws have no place, so a sprite is recorded by name and colour. */
    public void blitSprite(String sprite, int color) {
        drawn.append(String.format("%s %08x  ", sprite, spriteColour.applyAsInt(color)));
    }

    public void text(Font font, String text, int x, int y, int color) {
        drawn.append(String.format("\"%s\"@%d,%d %08x  ", text, x, y, textColour.applyAsInt(color)));
    }
}
