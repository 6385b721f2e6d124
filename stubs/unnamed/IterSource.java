package unnamed;

import java.util.ListIterator;

/** Stand-in for the list builder's iterator (kotlin.collections.builders.ListBuilder.Itr). */
public interface IterSource<E> extends ListIterator<E> {
}
