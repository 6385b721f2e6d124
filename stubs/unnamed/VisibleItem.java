package unnamed;

/** Stand-in for Compose's LazyListItemInfo: an item's index and its size on the main axis. */
public final class VisibleItem {
    /**
     * Only index and size are kept; LazyListItemInfo also has offset and key.
     */
    public final int index;
    public final int size;

    public VisibleItem(int index, int size) {
        this.index = index;
        this.size = size;
    }
}
