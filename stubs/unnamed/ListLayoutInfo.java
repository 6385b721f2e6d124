package unnamed;

import java.util.List;

/** Stand-in for Compose's LazyListLayoutInfo: the items shown, all items, the axis and the viewport size. */
public final class ListLayoutInfo {
    public final List visibleItems;
    public final int totalItemsCount;
    public final LayoutAxis orientation;
    /** Width in the high 32 bits, height in the low 32. */
    private final long viewportSize;
    public final int mainAxisItemSpacing;

    public ListLayoutInfo(List visibleItems, int totalItemsCount, LayoutAxis orientation, long viewportSize, int mainAxisItemSpacing) {
        this.visibleItems = visibleItems;
        this.totalItemsCount = totalItemsCount;
        this.orientation = orientation;
        this.viewportSize = viewportSize;
        this.mainAxisItemSpacing = mainAxisItemSpacing;
    }

    public long getViewportSize() {
        return viewportSize;
    }
}
