/*
 * Checks BiasAlignment against packed sizes, with the width in the high 32 bits and the height in
 * the low 32 bits.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BiasAlignmentTest {
    private static long size(int width, int height) {
        return (long) width << 32 | height & 0xffffffffL;
    }

    @Test
    public void placesContentByBiasAndMirrorsItRightToLeft() {
        long content = size(40, 20);
        long space = size(100, 60);
        // Centred, x = (100 − 40) / 2 = 30 and y = (60 − 20) / 2 = 20. Bias −1, 1 gives the
        // left-bottom corner 0, 40, which Rtl mirrors to 60, 40.
        assertEquals(size(30, 20), new BiasAlignment(0f, 0f).align(content, space, LayoutDirection.Ltr));
        assertEquals(size(0, 40), new BiasAlignment(-1f, 1f).align(content, space, LayoutDirection.Ltr));
        assertEquals(size(60, 40), new BiasAlignment(-1f, 1f).align(content, space, LayoutDirection.Rtl));
    }
}
