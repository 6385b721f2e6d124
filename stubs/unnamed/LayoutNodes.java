package unnamed;

/** Stand-in for LayoutNode's constructor lambda, as some files name it. */
public class LayoutNodes {
    public static final LayoutNodeConstructor CONSTRUCTOR = LayoutNodeConstructor.INSTANCE;
    public static final LayoutNodeConstructor FACTORY = LayoutNodeConstructor.INSTANCE;
    public static final LayoutNodeConstructor factory = LayoutNodeConstructor.INSTANCE;
}
