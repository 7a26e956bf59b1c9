/* Stand-in for the game's LocalPlayer (26.1). */
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
}
