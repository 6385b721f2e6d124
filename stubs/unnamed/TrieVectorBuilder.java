package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for kotlinx.collections.immutable's PersistentVectorBuilder: collects changes, then builds a list. */
public final class TrieVectorBuilder {
    private final ArrayList elements;

    public TrieVectorBuilder(ImmutableListBase vector, Object[] root, Object[] tail, int shift) {
        // Ignores root, tail and shift; PersistentVectorBuilder edits those arrays.
        this.elements = new ArrayList(vector);
    }

    public boolean addAll(Collection collection) {
        return elements.addAll(collection);
    }

    public ImmutableListBase build() {
        return TrieVector.of(elements);
    }
}
