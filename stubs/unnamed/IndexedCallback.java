package unnamed;

/** Stand-in for the merged lambda (kind 9) the handle drag passes to updateSelection; the stand-in's updateSelection does not call it. */
public final class IndexedCallback {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }
}
