/* Stand-in for the game's BlockHitResult (26.1). */
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/**
 * Abstract here, whereas the game's class is concrete.
 */
public abstract class BlockHitResult extends HitResult {

    public abstract BlockPos getBlockPos();

    public abstract Direction getDirection();
}
