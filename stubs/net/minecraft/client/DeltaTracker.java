/* Stand-in for the game's DeltaTracker (26.1); no handler of the mod reads it. */
package net.minecraft.client;

public interface DeltaTracker {
}
