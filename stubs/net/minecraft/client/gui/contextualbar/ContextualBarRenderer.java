/* Stand-in for the game's ContextualBarRenderer (26.1). */
package net.minecraft.client.gui.contextualbar;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public interface ContextualBarRenderer {

    /** Draws the experience level number as text, in the game's level green. */
    static void extractExperienceLevel(GuiGraphicsExtractor graphics, Font font, int experienceLevel) {
        graphics.text(font, String.valueOf(experienceLevel), 0, 0, 0xFF80FF20);
    }
}
