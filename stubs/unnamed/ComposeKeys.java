package unnamed;

/** Stand-in for the current composite key hash and ComposeUiNode's setters, as some files name them. */
public class ComposeKeys {
    public static final NodeSetter setMeasurePolicy = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter setLocalMap = NodeSetter.LOCALS;
    public static final NodeSetter setCompositeKeyHash = NodeSetter.KEY_HASH;
    public static final NodeSetter setModifier = NodeSetter.MODIFIER;

    public static int currentKeyHash(UiComposer composer) {
        return Long.hashCode(composer.compositeKeyHash);
    }
}
