package unnamed;

/** Stand-in for Compose's DefaultIntrinsicMeasurable: a child wrapped for a min or max, width or height query. */
public final class IntrinsicChild implements LayoutChild {
    public final LayoutChild measurable;
    public final MinMax minMax;
    public final WidthHeight widthHeight;

    public IntrinsicChild(LayoutChild measurable, MinMax minMax, WidthHeight widthHeight, int unused) {
        this.measurable = measurable;
        this.minMax = minMax;
        this.widthHeight = widthHeight;
    }
}
