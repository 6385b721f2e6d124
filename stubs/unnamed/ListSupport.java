package unnamed;

/** Stand-in for kotlin.collections.AbstractList's index checks. */
public final class ListSupport {
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /** The visible items' average main-axis size plus the spacing between items. */
    public static int averageItemSize(ListLayoutInfo info) {
        int sum = 0;
        for (Object item : info.visibleItems) {
            sum += ((VisibleItem) item).size;
        }
        return sum / info.visibleItems.size() + info.mainAxisItemSpacing;
    }
}
