/*
 * Starts the mod first on the dedicated server dist and then on the client dist in one temporary
 * game directory. It checks that the tick listener and the /cleanhud command take effect only on
 * the client.
 */
package codx.ch.forge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import codx.ch.client.HudClientState;
import codx.ch.client.HudElementType;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Path;

import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CleanHUDForgeTest {

    @TempDir
    Path gameDirectory;

    @Test
    void wiresTickListenerAndCommandOnClientDistOnly() throws Exception {
        CommandDispatcher<CommandSourceStack> server = Main.start(Dist.DEDICATED_SERVER, gameDirectory.toFile());
        TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());
        // 0 shows that the posted tick reached no listener of the mod, so nothing marked HEALTH as
        // changed.
        assertEquals(0.0F, HudClientState.CONTROLLER.renderAlpha(HudElementType.HEALTH));
        assertThrows(CommandSyntaxException.class, () -> server.execute("cleanhud on", new CommandSourceStack()));

        CommandDispatcher<CommandSourceStack> client = Main.start(Dist.CLIENT, gameDirectory.toFile());
        TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());
        // On the client the same tick is handled by the mod's listener, and HEALTH reads full
        // alpha.
        assertEquals(1.0F, HudClientState.CONTROLLER.renderAlpha(HudElementType.HEALTH));
        // 1 is the SINGLE_SUCCESS that the command returns.
        assertEquals(1, client.execute("cleanhud on", new CommandSourceStack()));
    }
}
