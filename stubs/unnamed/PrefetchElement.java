package unnamed;

/** Stand-in for the lazy layout prefetch modifier: nothing is prefetched here, so it gives the node nothing. */
public class PrefetchElement extends ModifierElement {
    public final PrefetchState state;

    public PrefetchElement(PrefetchState state) {
        this.state = state;
    }

    @Override
    public void applyTo(Node node) {
    }
}
