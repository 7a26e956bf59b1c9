/*
 * Calls the mod's mixin handlers directly through Main.call on empty subclasses, with the client
 * started once for the class in a temporary directory. The tests share the static HudClientState
 * and RenderAlpha. They check that the heart draw is cancelled once faded and returns on a hit,
 * that the info line ignores the multiplier, that sprite and text colours take the multiplier, and
 * that an item keeps the hotbar's alpha.
 */
package codx.ch.forge.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import codx.ch.client.HudClientState;
import codx.ch.client.HudElementType;
import codx.ch.client.ItemAlphaHolder;
import codx.ch.client.RenderAlpha;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.main.Main;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class HudMixinsTest {

    @TempDir
    static File gameDirectory;

    private final MixinGui gui = new MixinGui() { };
    private final MixinGuiGraphicsExtractor extractor = new MixinGuiGraphicsExtractor() { };
    private final GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();

    @BeforeAll
    static void start() {
        Main.start(Dist.CLIENT, gameDirectory);
    }

    @Test
    void heartsFadeWhileHealthIsFullAndReturnWholeOnAHit() {
        for (int i = 0; i < 80; i++) {
            // The hearts still draw through 80 ticks of showing and fading. The 81st tick finds
            // them faded out, and the handler cancels the vanilla draw.
            assertFalse(tickThenDrawHearts().isCancelled());
        }
        assertTrue(tickThenDrawHearts().isCancelled());

        // Health below the 20 passed as the maximum counts as not full, so the hearts draw again
        // with the multiplier at 1.
        Minecraft.getInstance().player.setHealth(10.0F);
        assertFalse(tickThenDrawHearts().isCancelled());
        assertEquals(1.0F, RenderAlpha.value);
    }

    @Test
    void infoLineShowsBlockPositionUnfadedAfterTheHotbar() {
        RenderAlpha.value = 0.5F;
        // The ff alpha, with the multiplier set to 0.5, shows that the info line is drawn unfaded.
        Main.call(gui, "ch$infoHud", graphics, null, new CallbackInfo());
        assertEquals("\"12 64 -5\"@2,2 ffffffff", graphics.drawn.toString().strip());
    }

    @Test
    void spriteAndTextColoursTakeTheMultiplier() {
        RenderAlpha.value = 0.5F;
        // 0xFF × 0.5 = 127.5, which comes out as 0x80, and the RGB bytes stay as they are.
        assertEquals(0x80FFFFFF, Main.call(extractor, "ch$spriteColour", 0xFFFFFFFF));
        assertEquals(0x80FFFFFF, Main.call(extractor, "ch$textColour", 0xFFFFFFFF));
        RenderAlpha.reset();
        assertEquals(0xFFFFFFFF, Main.call(extractor, "ch$textColour", 0xFFFFFFFF));
    }

    @Test
    void itemBuiltWhileHotbarIsHalfFadedKeepsItsAlpha() {
        // A new signature marks the hotbar as changed, and rendering every tick adds no gap. After
        // 70 ticks it is 10 ticks into its fade, so alpha is 0.5.
        for (int i = 0; i < 70; i++) {
            HudClientState.CONTROLLER.updateSignature(HudElementType.HOTBAR, "hotbar");
            HudClientState.CONTROLLER.onRendered(HudElementType.HOTBAR);
            HudClientState.CONTROLLER.tick();
        }
        Main.call(gui, "ch$hotbar", graphics, null, new CallbackInfo());
        ItemAlphaHolder item = new MixinGuiItemRenderState() { };
        Main.call(item, "ch$captureAlpha", new CallbackInfo());
        // ch$hotbarEnd runs after the item has captured its alpha. It puts RenderAlpha back to
        // DEFAULT while the item keeps 0.5.
        Main.call(gui, "ch$hotbarEnd", graphics, null, new CallbackInfo());

        assertEquals(RenderAlpha.DEFAULT, RenderAlpha.value);
        assertEquals(0.5F, item.ch$itemAlpha());
    }

    private CallbackInfo tickThenDrawHearts() {
        TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());
        CallbackInfo ci = new CallbackInfo();
        // With explicit arguments Main.call skips the frame-value lookup. The returned callback
        // tells whether ch$hearts cancelled the vanilla draw.
        Main.call(gui, "ch$hearts", graphics, Minecraft.getInstance().player, 0, 0, 0, 0, 20.0F, 20, 20, 0, false, ci);
        return ci;
    }
}
