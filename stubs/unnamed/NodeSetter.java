package unnamed;

/** Stand-in for ComposeUiNode's setters (SetMeasurePolicy, SetResolvedCompositionLocals, SetCompositeKeyHash, SetModifier): each stores its value on the node. */
public final class NodeSetter implements BiLambda, CompositeKeyBlock {
    public static final NodeSetter MEASURE_POLICY = new NodeSetter("policy");
    public static final NodeSetter LOCALS = new NodeSetter("locals");
    public static final NodeSetter KEY_HASH = new NodeSetter("keyHash");
    public static final NodeSetter MODIFIER = new NodeSetter("modifier");

    private final String property;

    private NodeSetter(String property) {
        this.property = property;
    }

    @Override
    public Object invoke(Object target, Object value) {
        Node node = (Node) target;
        switch (property) {
            case "policy":
                node.policy = value;
                break;
            case "locals":
                node.locals = value;
                break;
            case "keyHash":
                node.keyHash = value;
                break;
            default:
                node.setModifier((Modifier2) value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
