/*
 * Snapshot record holding one value. copyFrom takes another node's value, and createCopy builds a
 * new node with the given id and the same value.
 */
package unnamed;

public final class ValueNode extends BaseNode {
    public Object value;

    public ValueNode(long id, Object obj) {
        super(id);
        this.value = obj;
    }

    @Override
    public final void copyFrom(BaseNode other) {
        // The argument must be a ValueNode; any other BaseNode makes the cast throw
        // ClassCastException.
        this.value = ((ValueNode) other).value;
    }

    @Override
    public final BaseNode createCopy(long inputSlot) {
        // The copy shares the value reference, so both nodes point at the same object rather than
        // separate copies of it.
        return new ValueNode(inputSlot, this.value);
    }
}
