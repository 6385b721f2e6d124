package unnamed;

/** Stand-in for Compose's IntrinsicMeasurable. */
public interface LayoutChild {
}
