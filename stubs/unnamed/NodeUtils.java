package unnamed;

/** Stand-in for Compose's invalidateSemantics on a node. */
public final class NodeUtils {
    public static void invalidate(EditorNode node) {
        // This only sets a flag. Compose's invalidateSemantics also asks the owner to refresh
        // semantics.
        node.invalidated = true;
    }
}
