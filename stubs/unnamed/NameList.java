/*
 * This list stays mutable throughout, unlike Kotlin's ListBuilder, which becomes read-only once
 * built and then throws on any change.
 */
package unnamed;

import java.util.ArrayList;

/** Stand-in for the list builder behind Kotlin's buildList (kotlin.collections.builders.ListBuilder). */
public final class NameList extends ArrayList<String> {
    @Override
    public java.util.ListIterator<String> listIterator(int index) {
        java.util.ListIterator<String> inner = super.listIterator(index);
        return new Itr(inner);
    }

    /** The iterator as the builder's own type. */
    static final class Itr implements IterSource<String> {
        private final java.util.ListIterator<String> inner;

        Itr(java.util.ListIterator<String> inner) {
            this.inner = inner;
        }

        public boolean hasNext() { return inner.hasNext(); }
        public String next() { return inner.next(); }
        public boolean hasPrevious() { return inner.hasPrevious(); }
        public String previous() { return inner.previous(); }
        public int nextIndex() { return inner.nextIndex(); }
        public int previousIndex() { return inner.previousIndex(); }
        public void remove() { inner.remove(); }
        public void set(String value) { inner.set(value); }
        public void add(String value) { inner.add(value); }
    }
}
