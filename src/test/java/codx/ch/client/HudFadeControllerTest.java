/*
 * Exercises HudFadeController on its own, advancing its tick counter by hand through the ticks
 * helper. One test covers showing, fading, the not-full and disabled cases, and signature
 * equality. The other covers an element that reappears after a render gap and a change of player
 * identity.
 */
package codx.ch.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class HudFadeControllerTest {

    private final HudFadeController controller = new HudFadeController();

    @Test
    void changedElementShowsFor60TicksThenFadesOver20UnlessNotFullOrFadingIsOff() {
        controller.updateSignature(HudElementType.AIR, 1000);
        ticks(60);
        assertEquals(1.0F, controller.renderAlpha(HudElementType.AIR));
        ticks(10);
        // This is 70 ticks after the change, so fadeTicks = 70 - 60 = 10 and alpha = 1 - 10/20 =
        // 0.5.
        assertEquals(0.5F, controller.renderAlpha(HudElementType.AIR));
        ticks(10);
        assertEquals(0.0F, controller.renderAlpha(HudElementType.AIR));
        controller.setFullStatus(HudElementType.AIR, false);
        assertEquals(1.0F, controller.renderAlpha(HudElementType.AIR));
        controller.setFullStatus(HudElementType.AIR, true);
        controller.enabled = false;
        assertEquals(1.0F, controller.renderAlpha(HudElementType.AIR));
        controller.enabled = true;

        // An equal signature in another object is no change.
        controller.updateSignature(HudElementType.AIR, 1000);
        assertEquals(0.0F, controller.renderAlpha(HudElementType.AIR));
        controller.updateSignature(HudElementType.AIR, 999);
        // 999 differs from 1000, so the change tick becomes the current tick and alpha returns to
        // 1.
        assertEquals(1.0F, controller.renderAlpha(HudElementType.AIR));
    }

    @Test
    void reappearingElementAndNewPlayerCountAsChanged() {
        controller.setPlayerIdentity(1);
        controller.updateSignature(HudElementType.ARMOR, 5);
        controller.onRendered(HudElementType.BOSS_BAR);
        for (int i = 0; i < 80; i++) {
            controller.tick();
            controller.onRendered(HudElementType.BOSS_BAR);
        }
        // Identity 1 again resets nothing. BOSS_BAR, rendered every tick, last changed at tick 0
        // and is now 80 ticks old, so 80 - 60 = 20 fade ticks give alpha 0.
        controller.setPlayerIdentity(1);
        assertEquals(0.0F, controller.renderAlpha(HudElementType.BOSS_BAR));
        ticks(21);
        // At tick 101 the gap since the render at tick 80 is 21, which is more than 20, so this
        // render counts as a change.
        controller.onRendered(HudElementType.BOSS_BAR);
        assertEquals(1.0F, controller.renderAlpha(HudElementType.BOSS_BAR));

        controller.setPlayerIdentity(2);
        ticks(80);
        controller.updateSignature(HudElementType.ARMOR, 5);
        // Identity 2 cleared every signature, so 5, though equal to the old one, is a first
        // signature and restores alpha 1.
        assertEquals(1.0F, controller.renderAlpha(HudElementType.ARMOR));
    }

    private void ticks(int count) {
        for (int i = 0; i < count; i++) {
            controller.tick();
        }
    }
}
