package unnamed;

/** Stand-in for ComposeUiNode's setters and Alignment.Start, as the settings screen names them. */
public class UiNodeSetters {
    public static final Placement START = Alignments.START;
    public static final NodeSetter SET_MEASURE_POLICY = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter SET_LOCALS = NodeSetter.LOCALS;
    public static final NodeSetter SET_KEY_HASH = NodeSetter.KEY_HASH;
    public static final NodeSetter SET_MODIFIER = NodeSetter.MODIFIER;
}
