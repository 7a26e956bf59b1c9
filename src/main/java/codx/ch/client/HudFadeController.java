package codx.ch.client;

import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;

/**
 * Decides each HUD element's alpha from when it last changed: full for 60 ticks after a change,
 * then a linear fade to 0 over 20 ticks. Ticks are counted by {@link #tick()}.
 */
public final class HudFadeController {

    /** An element not rendered for longer than this reappears, so it counts as changed. */
    private static final long RENDER_GAP_TICKS = 20L;
    private static final long VISIBLE_TICKS = 60L;
    private static final long FADE_TICKS = 20L;
    /** Far enough in the past to be faded and unrendered, yet safe to subtract from. */
    private static final long NEVER = Long.MIN_VALUE / 2;
    /** Stands for "no signature yet", so an element's first signature is a change. */
    private static final Object NO_SIGNATURE = new Object();

    /** Fading on or off; off keeps every element at full alpha. */
    public boolean enabled = true;

    private final Map<HudElementType, Element> elements = new EnumMap<>(HudElementType.class);
    private long tick;
    /**
     * Null until the first identity, so the first call always resets every element.
     */
    private Integer playerIdentity;

    public HudFadeController() {
        for (HudElementType type : HudElementType.values()) {
            elements.put(type, new Element());
        }
    }

    public void tick() {
        tick++;
    }

    /** A new player (respawn, new world) forgets every signature and shows every element. */
    public void setPlayerIdentity(int identity) {
        if (!Objects.equals(playerIdentity, identity)) {
            playerIdentity = identity;
            for (Element element : elements.values()) {
                element.signature = NO_SIGNATURE;
                element.changedTick = tick;
            }
        }
    }

    /** An element that is not full (hurt, hungry) never fades. */
    public void setFullStatus(HudElementType type, boolean full) {
        elements.get(type).full = full;
    }

    public void updateSignature(HudElementType type, Object signature) {
        Element element = elements.get(type);
        // Compared with equals, so an equal value in a new object is no change; a null signature
        // differs from NO_SIGNATURE and counts once.
        if (!Objects.equals(element.signature, signature)) {
            element.signature = signature;
            element.changedTick = tick;
        }
    }

    public void onRendered(HudElementType type) {
        Element element = elements.get(type);
        // A gap over 20 ticks restarts the full period: drawn at 10, then at 31 (gap 21) restarts,
        // at 30 would not. The first render after NEVER always restarts.
        if (tick - element.renderedTick > RENDER_GAP_TICKS) {
            element.changedTick = tick;
        }
        element.renderedTick = tick;
    }

    public float renderAlpha(HudElementType type) {
        Element element = elements.get(type);
        // Example: changed at tick 0, at tick 70 fadeTicks is 10 and alpha 1 - 10/20 = 0.5; from
        // tick 80 on it is 0.
        long fadeTicks = tick - element.changedTick - VISIBLE_TICKS;
        if (!enabled || !element.full || fadeTicks <= 0) {
            return 1.0F;
        }
        return Math.max(0.0F, 1.0F - (float) fadeTicks / FADE_TICKS);
    }

    private static final class Element {
        private Object signature = NO_SIGNATURE;
        private long changedTick = NEVER;
        private long renderedTick = NEVER;
        private boolean full = true;
    }
}
