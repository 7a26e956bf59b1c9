/*
 * Draws the local player's block coordinates as white text at 2,2, and does nothing while there is
 * no player.
 */
package codx.ch.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;

/** Draws the player's block position in the top left corner; it is never faded. */
public final class PlayerInfoHudRenderer {

    private static final int WHITE = 0xFFFFFFFF;

    private PlayerInfoHudRenderer() {
    }

    public static void render(GuiGraphicsExtractor graphics) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        if (player == null) {
            return;
        }
        BlockPos pos = player.blockPosition();
        // blockPosition floors each coordinate, so x 12.5 and z -4.5 show as 12 and -5.
        graphics.text(minecraft.font, pos.getX() + " " + pos.getY() + " " + pos.getZ(), 2, 2, WHITE);
    }
}
