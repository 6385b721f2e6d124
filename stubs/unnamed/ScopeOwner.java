package unnamed;

/** Stand-in for a merged listener class; kind 1 is ProcessLifecycleOwner's activity-initialisation listener. */
public final class ScopeOwner {
    public final int kind;
    public final Object owner;

    public ScopeOwner(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
