package unnamed;

/** Stand-in for Compose's node emission (ComposeNode / Layout): opens a node group and gives its node. */
public class Nodes {
    public static final NodeConstructor CONSTRUCTOR = LayoutNodeConstructor.INSTANCE;

    /** Starts a node of the given kind with the modifier; close it with composer.end(true). */
    public static Node begin(UiComposer composer, String kind, Modifier2 modifier) {
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        Node node = composer.currentNode();
        node.kind = kind;
        if (modifier != null) {
            // The modifier is applied on every pass. Compose's updater sets it only on insertion
            // or when it has changed.
            node.setModifier(modifier);
        }
        return node;
    }

    /** A node without children. */
    public static Node leaf(UiComposer composer, String kind, Modifier2 modifier) {
        Node node = begin(composer, kind, modifier);
        composer.end(true);
        return node;
    }
}
