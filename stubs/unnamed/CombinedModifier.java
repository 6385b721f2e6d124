package unnamed;

/** Stand-in for Compose's CombinedModifier: an outer modifier followed by an inner one. */
public final class CombinedModifier implements UiModifier {
    public final Modifier2 outer;
    public final Modifier2 inner;

    public CombinedModifier(Modifier2 outer, Modifier2 inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public boolean any(Callback predicate) {
        return outer.any(predicate) || inner.any(predicate);
    }

    @Override
    public Object foldIn(Applier operation, Object initial) {
        return inner.foldIn(operation, outer.foldIn(operation, initial));
    }
}
