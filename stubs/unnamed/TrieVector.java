package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for kotlinx.collections.immutable's PersistentVector, the list a PersistentArray grows
 * into past 32 elements. It keeps the root as one flat array (not a trie) followed by the tail, which
 * holds the last 1 to 32 elements; each change copies into a new list.
 */
public final class TrieVector extends ImmutableListBase {
    public final Object[] root;
    public final Object[] tail;
    public final int size;
    /**
     * Here get reads root as one flat array, so shift only goes on to the builder;
     * PersistentVector descends its trie by shift.
     */
    public final int shift;

    public TrieVector(Object[] root, Object[] tail, int size, int shift) {
        this.root = root;
        this.tail = tail;
        this.size = size;
        this.shift = shift;
    }

    private int rootSize() {
        return size - (((size - 1) & 31) + 1);
    }

    /** A list of the given elements: a PersistentArray up to 32, else a TrieVector. */
    static ImmutableListBase of(List elements) {
        Object[] all = elements.toArray();
        if (all.length <= 32) {
            return all.length == 0 ? PersistentArray.EMPTY : new PersistentArray(all);
        }
        int tailSize = ((all.length - 1) & 31) + 1;
        int rootSize = all.length - tailSize;
        Object[] tail = new Object[32];
        System.arraycopy(all, rootSize, tail, 0, tailSize);
        return new TrieVector(ArrayOps.copyOfRange(all, 0, rootSize), tail, all.length, 0);
    }

    private ArrayList copy() {
        return new ArrayList(this);
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public Object get(int index) {
        ListSupport.checkElementIndex(index, size);
        int rootSize = rootSize();
        return index < rootSize ? root[index] : tail[index - rootSize];
    }

    @Override
    public ImmutableListBase insert(int index, Object element) {
        ListSupport.checkPositionIndex(index, size);
        ArrayList list = copy();
        list.add(index, element);
        return of(list);
    }

    @Override
    public ImmutableListBase append(Object element) {
        ArrayList list = copy();
        list.add(element);
        return of(list);
    }

    @Override
    public ImmutableListBase appendAll(Collection elements) {
        ArrayList list = copy();
        list.addAll(elements);
        return of(list);
    }

    @Override
    public TrieVectorBuilder builder() {
        return new TrieVectorBuilder(this, root, tail, shift);
    }

    @Override
    public ImmutableListBase removeAllMatching(ElementFilter predicate) {
        ArrayList list = copy();
        list.removeIf(element -> (Boolean) predicate.invoke(element));
        return list.size() == size ? this : of(list);
    }

    @Override
    public ImmutableListBase removeAt(int index) {
        ListSupport.checkElementIndex(index, size);
        ArrayList list = copy();
        list.remove(index);
        return of(list);
    }

    @Override
    public ImmutableListBase replace(int index, Object element) {
        ListSupport.checkElementIndex(index, size);
        ArrayList list = copy();
        list.set(index, element);
        return of(list);
    }
}
