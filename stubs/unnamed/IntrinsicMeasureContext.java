package unnamed;

/** Stand-in for Compose's IntrinsicsMeasureScope: a measure scope for intrinsic queries, with its layout direction. */
public final class IntrinsicMeasureContext implements MeasureContext, IntrinsicContext {
    public final IntrinsicContext context;
    public final Object layoutDirection;

    public IntrinsicMeasureContext(IntrinsicContext context, Object layoutDirection) {
        this.context = context;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public Object getLayoutDirection() {
        return layoutDirection;
    }
}
