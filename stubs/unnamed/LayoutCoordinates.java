package unnamed;

/** Stand-in for Compose's LayoutCoordinates: a layout's place and its conversions between coordinate spaces. */
public interface LayoutCoordinates {
    boolean isAttached();

    void transformToRoot(float[] matrix);

    long localPositionOf(LayoutCoordinates source, long position);

    void transformFrom(LayoutCoordinates source, float[] matrix);

    Rect boundsIn(LayoutCoordinates source, boolean clipBounds);

    long getSize();

    long localToRoot(long position);

    long windowToLocal(long position);

    long localToWindow(long position);

    long localToScreen(long position);

    LayoutCoordinates getParentCoordinates();

    long localPositionOfOther(LayoutCoordinates source, long position);

    long parentToLocal(long position);
}
