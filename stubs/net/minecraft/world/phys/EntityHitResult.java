/* Stand-in for the game's EntityHitResult (26.1). */
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public abstract class EntityHitResult extends HitResult {

    public abstract Entity getEntity();
}
