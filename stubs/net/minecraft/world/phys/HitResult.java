/* Stand-in for the game's HitResult (26.1); the stand-in client aims at nothing. */
package net.minecraft.world.phys;

public abstract class HitResult {

    public enum Type {
        MISS, BLOCK, ENTITY
    }

    public abstract Type getType();
}
