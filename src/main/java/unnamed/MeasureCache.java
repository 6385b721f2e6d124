/*
 * Bundles the inputs for measuring one node: layout direction, size state, node reference and
 * policy. It also holds a result derived from the size state and direction at construction, plus a
 * cached width and height that start unset.
 */
package unnamed;

public final class MeasureCache {
    public static MeasureCache sharedInstance;
    public final LayoutDirection density;
    public float cachedHeight;
    public float cachedWidth;
    public final SizeState sizeState;
    public final NodeRef layoutNode;
    public final MeasurePolicy measurePolicy;
    public final SizeState lastResult;

    public MeasureCache(LayoutDirection layoutDirection, SizeState sizeState, NodeRef nodeRef, MeasurePolicy measurePolicy) {
        this.density = layoutDirection;
        this.sizeState = sizeState;
        this.layoutNode = nodeRef;
        this.measurePolicy = measurePolicy;
        this.lastResult = SizeMath.createResult(sizeState, layoutDirection);
        // NaN marks both dimensions as not yet cached. NaN never equals itself, so any check for
        // "unset" has to use isNaN rather than ==.
        this.cachedWidth = Float.NaN;
        this.cachedHeight = Float.NaN;
    }
}
