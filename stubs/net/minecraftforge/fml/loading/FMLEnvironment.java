/* Stand-in for Forge's FMLEnvironment: the dist is set by the start and the tests. */
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {

    /**
     * Writable here for the start and tests; Forge's is final.
     */
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}
