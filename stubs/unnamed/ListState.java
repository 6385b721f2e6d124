package unnamed;

/** Stand-in for Compose's LazyListState: its layout info and first visible item. */
public class ListState {
    private ListLayoutInfo layoutInfo;
    private int firstVisibleIndex;

    /**
     * Both values stay fixed at construction, while Compose's update as the list scrolls.
     */
    public ListState(ListLayoutInfo layoutInfo, int firstVisibleIndex) {
        this.layoutInfo = layoutInfo;
        this.firstVisibleIndex = firstVisibleIndex;
    }

    public ListLayoutInfo getLayoutInfo() {
        return layoutInfo;
    }

    public int getFirstVisibleIndex() {
        return firstVisibleIndex;
    }
}
