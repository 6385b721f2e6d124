package unnamed;

/** Stand-in for the owner a node belongs to. */
public interface NodeOwner {}
