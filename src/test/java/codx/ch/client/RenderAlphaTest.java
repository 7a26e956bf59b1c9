/*
 * Checks RenderAlpha's ARGB arithmetic with fixed colours. The plain path scales only the top
 * byte, and the item path scales all four bytes.
 */
package codx.ch.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RenderAlphaTest {

    @Test
    void applyAlphaScalesOnlyTheAlphaByte() {
        assertEquals(0xC8102030, RenderAlpha.applyAlpha(0xC8102030, 1.5F));
        // 0xC8 is 200, and 200 × 0.25 = 50 = 0x32. The colour bytes 10 20 30 stay as they are.
        assertEquals(0x32102030, RenderAlpha.applyAlpha(0xC8102030, 0.25F));
        assertEquals(0x00102030, RenderAlpha.applyAlpha(0xC8102030, 0.0F));
        RenderAlpha.value = 0.25F;
        assertEquals(0x32102030, RenderAlpha.apply(0xC8102030));
        RenderAlpha.reset();
        assertEquals(0xC8102030, RenderAlpha.apply(0xC8102030));
    }

    @Test
    void applyItemAlphaScalesAllFourChannels() {
        assertEquals(0xFF804020, RenderAlpha.applyItemAlpha(0xFF804020, 1.0F));
        assertEquals(0x80402010, RenderAlpha.applyItemAlpha(0xFF804020, 0.5F));
        assertEquals(0, RenderAlpha.applyItemAlpha(0xFF804020, -1.0F));
    }
}
