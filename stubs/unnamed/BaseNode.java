package unnamed;

/** Stand-in for the snapshot state record base: an id, copy-from and copy. */
public abstract class BaseNode {
    public long id;

    public BaseNode(long id) {
        this.id = id;
    }

    public abstract void copyFrom(BaseNode other);

    public abstract BaseNode createCopy(long id);
}
