/*
 * Adds a client-side /cleanhud tree with the words on and off when RegisterClientCommandsEvent is
 * posted, so register has to be called before that post. Each word sets the shared controller's
 * enabled flag, saves it to the settings file and answers the sender.
 */
package codx.ch.client;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;

/** The client command {@code /cleanhud on|off}, which turns fading on or off and saves it. */
public final class CleanHUDCommands {

    private CleanHUDCommands() {
    }

    public static void register() {
        RegisterClientCommandsEvent.BUS.addListener(event -> event.getDispatcher().register(
                LiteralArgumentBuilder.<CommandSourceStack>literal("cleanhud")
                        .then(fading("on", true))
                        .then(fading("off", false))));
    }

    /**
     * The flag is set before save so that the file gets the new value. The root word has no
     * executes of its own, so a bare /cleanhud is refused as incomplete.
     */
    private static LiteralArgumentBuilder<CommandSourceStack> fading(String word, boolean enabled) {
        return LiteralArgumentBuilder.<CommandSourceStack>literal(word).executes(context -> {
            HudClientState.CONTROLLER.enabled = enabled;
            HudClientState.save();
            context.getSource().sendSuccess(() -> Component.literal("CleanHUD fading " + word), false);
            return Command.SINGLE_SUCCESS;
        });
    }
}
