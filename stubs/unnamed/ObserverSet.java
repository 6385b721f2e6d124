package unnamed;

/** Stand-in: the holder of a lifecycle registry's observer map. */
public final class ObserverSet {
    public final ObserverMap entries = new ObserverMap();
}
