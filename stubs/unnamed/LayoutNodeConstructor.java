package unnamed;

/** Stand-in for LayoutNode's constructor lambda under another name; the one instance all names share. */
public class LayoutNodeConstructor extends NodeConstructor {
    public static final LayoutNodeConstructor INSTANCE = new LayoutNodeConstructor();
}
