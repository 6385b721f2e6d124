package unnamed;

/** Stand-in for Compose's materializeModifier under another name. */
public class ModifierMaterializer {
    public static UiModifier materialize(UiComposer composer, Modifier2 modifier) {
        return CursorCloser.materialize(composer, modifier);
    }
}
