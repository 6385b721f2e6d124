package unnamed;

import java.util.AbstractList;
import java.util.Collection;

/**
 * Stand-in for kotlinx.collections.immutable's AbstractPersistentList: a read-only list whose changes
 * return new lists.
 */
public abstract class ImmutableListBase extends AbstractList {
    public abstract int getSize();

    public abstract ImmutableListBase insert(int index, Object element);

    public abstract ImmutableListBase append(Object element);

    public abstract ImmutableListBase appendAll(Collection elements);

    public abstract TrieVectorBuilder builder();

    public abstract ImmutableListBase removeAllMatching(ElementFilter predicate);

    public abstract ImmutableListBase removeAt(int index);

    public abstract ImmutableListBase replace(int index, Object element);

    @Override
    public final int size() {
        return getSize();
    }
}
