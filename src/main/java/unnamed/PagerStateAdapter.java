/*
 * Adapts a ListState to LazyLayoutInfoSource. It reads the current layout info on every call, so
 * each answer reflects the latest layout.
 */
package unnamed;

public final class PagerStateAdapter implements LazyLayoutInfoSource {
    public final ListState state;

    public PagerStateAdapter(ListState state) {
        this.state = state;
    }

    @Override
    public final int getItemCount() {
        return this.state.getLayoutInfo().totalItemsCount;
    }

    @Override
    public final int getLastVisibleIndex() {
        // Clamps the last visible item's index to itemCount - 1. An empty visible list makes last
        // throw NoSuchElementException.
        return Math.min(getItemCount() - 1, ((VisibleItem) kotlin.collections.CollectionsKt.last(this.state.getLayoutInfo().visibleItems)).index);
    }

    @Override
    public final boolean hasVisibleItems() {
        return !this.state.getLayoutInfo().visibleItems.isEmpty();
    }

    @Override
    public final int getVisibleItemsPerPage() {
        ListState state = this.state;
        if (state.getLayoutInfo().visibleItems.isEmpty()) {
            return 0;
        }
        ListLayoutInfo layoutState = state.getLayoutInfo();
        // The viewport size packs two ints: vertical lists take the low 32 bits and other
        // orientations take the high 32 bits.
        int i = (int) (layoutState.orientation == LayoutAxis.Vertical ? layoutState.getViewportSize() & 4294967295L : layoutState.getViewportSize() >> 32);
        int itemSize = ListSupport.averageItemSize(state.getLayoutInfo());
        if (itemSize != 0) {
            // Divides the viewport length by the average item size; for example, 2400 / 300 = 8. A
            // zero average or a quotient below 1 yields 1.
            int i2 = i / itemSize;
            if (i2 >= 1) {
                return i2;
            }
        }
        return 1;
    }

    @Override
    public final int getFirstVisibleIndex() {
        return Math.max(0, this.state.getFirstVisibleIndex());
    }
}
