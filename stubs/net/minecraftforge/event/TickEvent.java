/* Stand-in for Forge's TickEvent: the client tick that the start posts. */
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.bus.EventBus;

public class TickEvent {

    public static class ClientTickEvent extends TickEvent {

        public static final class Post extends ClientTickEvent {
            public static final EventBus<Post> BUS = EventBus.create(Post.class);
        }
    }
}
