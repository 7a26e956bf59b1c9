/*
 * Forge mod entry point that runs the shared setup, then adds the client tick hook and commands
 * only on a client.
 */
package codx.ch.forge;

import codx.ch.CleanHUDMod;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("ch")
public class CleanHUDForge {

    public CleanHUDForge() {
        CleanHUDMod.commonInit();

        // The client-only setup is skipped on a dedicated server.
        if (FMLEnvironment.dist.isClient()) {
            CleanHUDForgeClient.init();
        }
    }
}
