package unnamed;

/** Stand-in for SubcomposeSlotReusePolicy of a lazy layout: held. */
public class SlotPolicy {
    public final Object itemFactory;

    public SlotPolicy(Object itemFactory) {
        this.itemFactory = itemFactory;
    }
}
