package unnamed;

/** Stand-in for ComposeUiNode's companion, read before a node is emitted. */
public class NodeCompanion {
    public static final LayoutNodeCompanion instance = LayoutNodeCompanion.Constructor;
}
