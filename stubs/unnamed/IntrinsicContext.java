package unnamed;

/** Stand-in for Compose's IntrinsicMeasureScope: it has a layout direction. */
public interface IntrinsicContext {
    Object getLayoutDirection();
}
