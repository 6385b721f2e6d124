package unnamed;

/** Stand-in for LayoutNode's constructor lambda as ComposeUiNode.Constructor. */
public class ComposeDefaults {
    public static final LayoutNodeConstructor LAYOUT_NODE_CONSTRUCTOR = LayoutNodeConstructor.INSTANCE;
}
