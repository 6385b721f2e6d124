package unnamed;

/**
 * Mutable holder for the density, layout direction, canvas and packed long size used while
 * drawing, with value equality over all four fields. All four can be reassigned at any time, so an
 * instance used as a map key must not change while it is stored.
 */
public final class DrawParams {
    public Density density;
    public LayoutDirection layoutDirection;
    public Canvas canvas;
    public long size;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DrawParams) {
                DrawParams other = (DrawParams) o;
                if (EqualityUtil.areEqual(density, other.density) && layoutDirection == other.layoutDirection && EqualityUtil.areEqual(canvas, other.canvas) && ScrollUtils.isSameSize(size, other.size)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // density, layoutDirection and canvas must be non-null here, since each is dereferenced.
        // With field hashes d, l, c and size hash s, the result is ((d*31 + l)*31 + c)*31 + s.
        int result = density.hashCode() * 31;
        int withDirection = (layoutDirection.hashCode() + result) * 31;
        int withCanvas = (canvas.hashCode() + withDirection) * 31;
        return Long.hashCode(size) + withCanvas;
    }

    @Override
    public final String toString() {
        Density density = this.density;
        LayoutDirection layoutDirection = this.layoutDirection;
        Canvas canvas = this.canvas;
        // The size is printed through ScrollUtils.formatSize rather than as its raw long value.
        String sizeText = ScrollUtils.formatSize(size);
        return "DrawParams(density=" + density + ", layoutDirection=" + layoutDirection + ", canvas=" + canvas + ", size=" + sizeText + ")";
    }
}
