package unnamed;

/** Stand-in for LazyLayoutItemContentFactory: held with its holder and item source. */
public class ItemFactory {
    public final Object holder;
    public final Object itemSource;

    public ItemFactory(Object holder, Object itemSource) {
        this.holder = holder;
        this.itemSource = itemSource;
    }
}
