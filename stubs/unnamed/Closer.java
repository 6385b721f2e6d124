package unnamed;

/** Stand-in for materializeModifier and Arrangement.Top, as some files name them. */
public class Closer {
    public static final Placement top = Arrangements.TOP;

    public static UiModifier materialize(UiComposer composer, Modifier2 modifier) {
        return CursorCloser.materialize(composer, modifier);
    }
}
