package unnamed;

/** Stand-in for the current composite key hash, ComposeUiNode's setters and Alignment values, as the onboarding screens name them. */
public class ComposeKeys {
    public static final NodeSetter setMeasurePolicy = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter setLocalMap = NodeSetter.LOCALS;
    public static final NodeSetter setCompositeKeyHash = NodeSetter.KEY_HASH;
    public static final NodeSetter setModifier = NodeSetter.MODIFIER;
    public static final Placement startHorizontally = Alignments.START;
    public static final Placement centerVertically = Alignments.CENTER_VERTICALLY;
    public static final Placement topStart = Alignments.TOP_START;
    public static final Placement centerStart = new Placement("CenterStart");

    public static int currentKeyHash(UiComposer composer) {
        return Long.hashCode(composer.compositeKeyHash);
    }
}
