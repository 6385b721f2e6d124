package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Compose's semantics modifier: runs its block and gives the node its description. */
public final class SemanticsElement extends ModifierElement {
    public final boolean mergeDescendants;
    public final Function1 properties;

    public SemanticsElement(boolean mergeDescendants, Function1 properties) {
        this.mergeDescendants = mergeDescendants;
        this.properties = properties;
    }

    @Override
    public void applyTo(Node node) {
        SemanticsReceiver receiver = new SemanticsReceiver();
        properties.invoke(receiver);
        // Only contentDescription reaches the node in this stub; mergeDescendants and every other
        // property the block sets are dropped, whereas Compose keeps them in the node's semantics
        // configuration.
        if (receiver.contentDescription != null) {
            node.description = receiver.contentDescription;
        }
    }
}
