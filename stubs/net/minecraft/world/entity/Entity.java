/* Stand-in for the game's Entity (26.1): an id, a position, full air and no vehicle. */
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;

public class Entity {

    private static int nextId;

    private final int id = ++nextId;
    private BlockPos position = new BlockPos(0, 0, 0);

    public int getId() {
        return id;
    }

    /**
     * Fixed at 300 here; the game returns current air.
     */
    public int getAirSupply() {
        return 300;
    }

    public Entity getVehicle() {
        return null;
    }

    public void setPos(double x, double y, double z) {
        position = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos blockPosition() {
        return position;
    }
}
