package unnamed;

/** Stand-in for Compose's LazyLayoutSemanticState-style item info of a lazy layout. */
public interface LazyLayoutInfoSource {
    int getItemCount();

    int getLastVisibleIndex();

    boolean hasVisibleItems();

    int getVisibleItemsPerPage();

    int getFirstVisibleIndex();
}
