/*
 * Starts the client in a temporary game directory and drives /cleanhud through the returned
 * dispatcher, with a source that records each success message. It checks that off is written to
 * config/ch.properties, that every element stays at full alpha over 100 ticks, that on brings
 * fading back at once, and that the bare word is refused.
 */
package codx.ch.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CleanHUDCommandsTest {

    @TempDir
    Path gameDirectory;

    private final List<String> answers = new ArrayList<>();
    private final CommandSourceStack source = new CommandSourceStack() {
        @Override
        public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
            // The supplier is evaluated at once, so answers lists the replies in command order.
            answers.add(message.get().getString());
        }
    };

    @Test
    void offKeepsEveryElementWholeAcrossTheSavedSettingAndOnFadesAgain() throws Exception {
        CommandDispatcher<CommandSourceStack> dispatcher = Main.start(Dist.CLIENT, gameDirectory.toFile());
        dispatcher.execute("cleanhud off", source);
        assertEquals("fade=false", Files.readString(gameDirectory.resolve("config/ch.properties")).strip());

        // The first tick loads the saved setting, which must keep fading off.
        for (int i = 0; i < 100; i++) {
            TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());
        }
        for (HudElementType type : HudElementType.values()) {
            // The type name labels a failing assertion.
            assertEquals(1.0F, HudClientState.CONTROLLER.renderAlpha(type), type.name());
        }

        dispatcher.execute("cleanhud on", source);
        // 100 ticks exceed the 60 visible ticks plus the 20 fading ticks, so once fading is on
        // again HEALTH already reads 0.
        assertEquals(0.0F, HudClientState.CONTROLLER.renderAlpha(HudElementType.HEALTH));
        assertEquals(List.of("CleanHUD fading off", "CleanHUD fading on"), answers);
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("cleanhud", source));
    }
}
