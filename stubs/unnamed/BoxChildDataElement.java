package unnamed;

/** Stand-in for BoxScope.align / matchParentSize data: nothing is laid out here, so it gives the node nothing. */
public class BoxChildDataElement extends ModifierElement {
    public final Object alignment;
    public final boolean matchParentSize;

    public BoxChildDataElement(Object alignment, boolean matchParentSize) {
        this.alignment = alignment;
        this.matchParentSize = matchParentSize;
    }

    @Override
    public void applyTo(Node node) {
    }
}
