package unnamed;

/** Stand-in for Compose's Color: here a colour is its 32-bit ARGB in a long; 16 stands for Unspecified. */
public class ColorUtils {
    public static final long UNSPECIFIED = 16L;

    /** Color(argb): the colour of a 32-bit ARGB. */
    public static long toColor(long argb) {
        // The ARGB sits in the low 32 bits here, while Compose packs sRGB ARGB into the high 32.
        return argb & 0xFFFFFFFFL;
    }

    /** Color.copy(alpha): the same colour with the alpha replaced. */
    public static long withAlpha(float alpha, long color) {
        long a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return color & 0xFFFFFFL | a << 24;
    }

    /** Color.toArgb: the colour's 32-bit ARGB. */
    public static int toArgb(long color) {
        return (int) color;
    }
}
