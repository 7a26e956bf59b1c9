/* Stand-in for the game's ExperienceBarRenderer (26.1), the target of MixinExperienceBarRenderer. */
package net.minecraft.client.gui.contextualbar;

public class ExperienceBarRenderer implements ContextualBarRenderer {
}
