package unnamed;

/** Stand-in for Compose's MeasureResult: a measured size. */
public interface LayoutResult {
    int getWidth();

    int getHeight();
}
