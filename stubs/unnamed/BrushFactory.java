package unnamed;

/** Stand-in for Brush.verticalGradient(stops) and, as the sentinel's type, Composer.Empty. */
public interface BrushFactory extends EmptySentinel {
    /** A vertical gradient of (stop, colour) pairs: held, not drawn. */
    static Brush verticalGradient(Object... stops) {
        return new Brush(ColorUtils.UNSPECIFIED, stops);
    }
}
