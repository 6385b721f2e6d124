package unnamed;

/**
 * Immutable pair of a stroke width and a brush. Widths are compared with DpHelper.equalsDp and
 * printed with DpHelper.formatDp instead of raw float operations. brush must be non-null because
 * equals and hashCode call it directly.
 */
public final class BorderStroke {
    public final float width;
    public final Brush brush;

    public BorderStroke(float width, Brush brush) {
        this.width = width;
        this.brush = brush;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BorderStroke) {
                BorderStroke other = (BorderStroke) o;
                float otherWidth = other.width;
                if (DpHelper.equalsDp(this.width, otherWidth) && brush.equals(other.brush)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The width hash times 31, plus the brush hash. For example, hashes 5 and 2 give 155 + 2 =
        // 157.
        int result = Float.hashCode(width) * 31;
        return brush.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "BorderStroke(width=" + DpHelper.formatDp(width) + ", brush=" + brush + ")";
    }
}
