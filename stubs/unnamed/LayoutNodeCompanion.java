package unnamed;

/** Stand-in for ComposeUiNode's companion, read before a node is emitted. */
public class LayoutNodeCompanion {
    public static final LayoutNodeCompanion Constructor = new LayoutNodeCompanion();
}
