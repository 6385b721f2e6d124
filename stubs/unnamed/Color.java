package unnamed;

/** Stand-in for Compose's Color as a value (and its copy(alpha) and Transparent). */
public class Color {
    public static final long TRANSPARENT = 0L;
    public final long value;

    public Color(long value) {
        this.value = value;
    }

    public static long withAlpha(float alpha, long color) {
        return ColorUtils.withAlpha(alpha, color);
    }
}
