package unnamed;

/** Stand-in for ComposeUiNode's setters and the Box alignments, as one file names them. */
public class LayoutSlots {
    public static final NodeSetter SET_MEASURE_POLICY = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter SET_LOCAL_MAP = NodeSetter.LOCALS;
    public static final CompositeKeyBlock SET_KEY = NodeSetter.KEY_HASH;
    public static final NodeSetter SET_MODIFIER = NodeSetter.MODIFIER;
    public static final Placement ROOT = new Placement("TopStart");
    public static final Placement FILL = new Placement("Center");

    /** ContinuationInterceptor.Key, as Dispatcher names it. */
    public static final ContextKey INTERCEPTOR = new ContextKey() {};
}
