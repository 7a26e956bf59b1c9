/* Stand-in for the game's CommandSourceStack (26.1): prints the messages sent to it. */
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CommandSourceStack {

    /**
     * broadcastToAdmins is ignored here; the text is only printed.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        System.out.println(message.get().getString());
    }
}
