/*
 * A UiNode that holds the NodeOwner passed to its constructor.
 */
package unnamed;

public final class OwnedCallback extends UiNode {
    public final NodeOwner owner;

    public OwnedCallback(NodeOwner owner) {
        this.owner = owner;
    }
}
