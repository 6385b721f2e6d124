package unnamed;

/** Stand-in for TextFieldSelectionManager's getAdjustedCoordinates. */
public final class PositionUtil {
    /** A handle's position moved up by one pixel, so it lies inside the line above the handle. */
    public static long adjust(long position) {
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) position);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y - 1f) & 0xFFFFFFFFL;
    }
}
