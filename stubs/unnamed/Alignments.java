package unnamed;

/** Stand-in for Compose's Alignment values, Modifier.align and ComposeUiNode's setters, as the Today screen names them. */
public class Alignments {
    public static final Placement START = new Placement("Start");
    public static final Placement CENTER_VERTICALLY = new Placement("CenterVertically");
    public static final Placement TOP_START = new Placement("TopStart");
    public static final Placement CENTER = new Placement("Center");
    public static final Placement BOTTOM_CENTER = new Placement("BottomCenter");
    public static final NodeSetter SET_MEASURE_POLICY = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter SET_DENSITY = NodeSetter.LOCALS;
    public static final NodeSetter SET_COMPOSITE_KEY_HASH = NodeSetter.KEY_HASH;
    public static final NodeSetter SET_MODIFIER = NodeSetter.MODIFIER;

    /** BoxScope.align: nothing is laid out here, so the modifier is kept as it is. */
    public static UiModifier align(Modifier2 modifier, Object alignment) {
        return (UiModifier) modifier;
    }
}
