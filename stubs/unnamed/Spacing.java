package unnamed;

/** Stand-in: the merged class behind the composer's empty-slot sentinel (ThemeDefaults.defaultSpacing). */
public final class Spacing extends EmptyMarker {
    public final int kind;

    public Spacing(int kind) {
        this.kind = kind;
    }
}
