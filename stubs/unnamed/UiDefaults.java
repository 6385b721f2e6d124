package unnamed;

/** Stand-in for Compose's Alignment values, Modifier.align, ComposeUiNode's setters and the date field colours, as the task screens name them. */
public class UiDefaults {
    public static final Placement ALIGN_START = Alignments.START;
    public static final Placement start = Alignments.START;
    public static final Placement CENTER_VERTICALLY = Alignments.CENTER_VERTICALLY;
    public static final Placement ALIGN_TOP_START = Alignments.TOP_START;
    public static final Placement ALIGN_BOTTOM_CENTER = Alignments.BOTTOM_CENTER;
    public static final NodeSetter SET_MEASURE_POLICY = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter SET_LOCAL_MAP = NodeSetter.LOCALS;
    public static final NodeSetter SET_COMPOSITE_KEY_HASH = NodeSetter.KEY_HASH;
    public static final NodeSetter SET_MODIFIER = NodeSetter.MODIFIER;
    public static final NodeSetter setMeasurePolicy = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter setLocalMap = NodeSetter.LOCALS;
    public static final NodeSetter setKeyHash = NodeSetter.KEY_HASH;
    public static final NodeSetter setModifier = NodeSetter.MODIFIER;

    public static UiModifier align(Modifier2 modifier, Object alignment) {
        // Ignores the alignment and returns the modifier as it is; Compose's align adds an
        // alignment element to the chain.
        return (UiModifier) modifier;
    }

    /** The date picker's text field colours: held, not drawn. */
    public static TextFieldColors dateTextFieldColors(ColorScheme scheme, UiComposer composer) {
        return new TextFieldColors();
    }
}
