package unnamed;

/** Stand-in for LayoutNode's constructor lambda, as some files name it. */
public class ComposeNodes {
    public static final LayoutNodeConstructor nodeConstructor = LayoutNodeConstructor.INSTANCE;
}
