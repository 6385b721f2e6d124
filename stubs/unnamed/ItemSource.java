package unnamed;

/** Stand-in for LazyLayoutItemProvider: the items a lazy layout shows. */
public interface ItemSource {
}
