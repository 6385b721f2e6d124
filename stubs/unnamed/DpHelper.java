package unnamed;

/** Stand-in for Compose's Dp helpers: equality and text. */
public final class DpHelper {
    public static boolean equalsDp(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    /** Dp.toString: "Dp.Unspecified" for NaN, else the value with ".dp". */
    public static String formatDp(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
