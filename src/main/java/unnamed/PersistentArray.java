/*
 * An immutable list stored as one flat array, which the growth paths here keep at 32 elements or
 * fewer. Every change builds a new instance and leaves this one as it was. Operations that would
 * grow past 32 hand over to a TrieVector, seeded with this array and a 32-slot tail buffer, and
 * bulk appends past that size go through TrieVectorBuilder. Removals that leave nothing return the
 * shared EMPTY instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public final class PersistentArray extends ImmutableListBase {
    /**
     * A shared zero-length instance, returned whenever a removal leaves no elements.
     */
    public static final PersistentArray EMPTY;
    public final Object[] elements;

    static {
        PersistentArray persistentArray = new PersistentArray(new Object[0]);
        EMPTY = persistentArray;
    }

    public PersistentArray(Object[] objArr) {
        this.elements = objArr;
    }

    @Override
    public final int getSize() {
        return this.elements.length;
    }

    @Override
    public final ImmutableListBase insert(int i, Object obj) {
        Object[] objArr = this.elements;
        // The position may equal the size; inserting there is handled as an append.
        ListSupport.checkPositionIndex(i, objArr.length);
        if (i == objArr.length) {
            return append(obj);
        }
        // Below 32 elements the result stays flat: a new array one slot longer, with obj at i and
        // the existing elements copied around it.
        if (objArr.length < 32) {
            Object[] objectBuffer = new Object[objArr.length + 1];
            ArrayOps.copyIntoWithDefaults(objArr, objectBuffer, 0, i, 6);
            ArrayOps.copyInto(objArr, objectBuffer, i + 1, i, objArr.length);
            objectBuffer[i] = obj;
            return new PersistentArray(objectBuffer);
        }
        // A full array keeps its 32 slots. Elements from i shift right by one inside the copy and
        // obj takes slot i. The element pushed out of slot 31 becomes the first entry of the new
        // tail buffer, giving a size of 33.
        Object[] clone = Arrays.copyOf(objArr, objArr.length);
        ArrayOps.copyInto(objArr, clone, i + 1, i, objArr.length - 1);
        clone[i] = obj;
        Object last = objArr[31];
        Object[] bufc = new Object[32];
        bufc[0] = last;
        return new TrieVector(clone, bufc, objArr.length + 1, 0);
    }

    @Override
    public final ImmutableListBase append(Object obj) {
        Object[] objArr = this.elements;
        // Appending to a full array keeps that array whole as the TrieVector's first block and
        // starts a tail buffer holding only obj, for a size of 33.
        if (objArr.length < 32) {
            Object[] objectBuffer = Arrays.copyOf(objArr, objArr.length + 1);
            objectBuffer[objArr.length] = obj;
            return new PersistentArray(objectBuffer);
        }
        Object[] bufc = new Object[32];
        bufc[0] = obj;
        return new TrieVector(objArr, bufc, objArr.length + 1, 0);
    }

    @Override
    public final ImmutableListBase appendAll(Collection collection) {
        Object[] objArr = this.elements;
        // The result stays flat when the combined size is at most 32: 30 plus 2 stays flat, while
        // 30 plus 3 goes through the builder.
        if (collection.size() + objArr.length <= 32) {
            Object[] objArr2 = this.elements;
            Object[] copied = Arrays.copyOf(objArr2, collection.size() + objArr2.length);
            int len = this.elements.length;
            Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                copied[len] = iterator.next();
                len++;
            }
            return new PersistentArray(copied);
        }
        TrieVectorBuilder builder = builder();
        builder.addAll(collection);
        return builder.build();
    }

    @Override
    public final TrieVectorBuilder builder() {
        return new TrieVectorBuilder(this, null, this.elements, 0);
    }

    @Override
    public final ImmutableListBase removeAllMatching(ElementFilter predicate) {
        Object[] objArr = this.elements;
        boolean copied = false;
        // The array is copied only once the first matching element is found
        Object[] destination = objArr;
        // destinationIndex starts at the size, so it changes only once something matches; after
        // the copy is made, it counts the elements kept.
        int destinationIndex = objArr.length;
        int index = 0;
        while (index < objArr.length) {
            Object element = objArr[index];
            boolean removed = (boolean) predicate.invoke(element);
            if (removed) {
                if (!copied) {
                    destination = Arrays.copyOf(objArr, objArr.length);
                    destinationIndex = index;
                    copied = true;
                }
            } else if (copied) {
                // Elements kept after the first match are compacted leftward. For example,
                // removing b from [a, b, c] writes c at index 1 and ends with destinationIndex 2.
                destination[destinationIndex++] = element;
            }
            ++index;
        }
        // When nothing matched, this same instance is returned; when every element was removed,
        // EMPTY is returned.
        if (destinationIndex == objArr.length) {
            return this;
        }
        if (destinationIndex == 0) {
            return EMPTY;
        }
        return new PersistentArray(ArrayOps.copyOfRange(destination, 0, destinationIndex));
    }

    @Override
    public final Object get(int index) {
        Object[] elements = this.elements;
        ListSupport.checkElementIndex(index, elements.length);
        return elements[index];
    }

    @Override
    public final ImmutableListBase removeAt(int index) {
        Object[] objArr = this.elements;
        ListSupport.checkElementIndex(index, objArr.length);
        // Removing the only element returns EMPTY. Otherwise the elements after index shift left
        // into a copy one slot shorter.
        if (objArr.length == 1) {
            return EMPTY;
        }
        Object[] objectBuffer = Arrays.copyOf(objArr, objArr.length - 1);
        ArrayOps.copyInto(objArr, objectBuffer, index, index + 1, objArr.length);
        return new PersistentArray(objectBuffer);
    }

    @Override
    public final ImmutableListBase replace(int index, Object value) {
        Object[] objArr = this.elements;
        ListSupport.checkElementIndex(index, objArr.length);
        Object[] copied = Arrays.copyOf(objArr, objArr.length);
        copied[index] = value;
        return new PersistentArray(copied);
    }

    @Override
    public final int indexOf(Object element) {
        return ArrayOps.indexOf(this.elements, element);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        Object[] objArr = this.elements;
        // Searches from the end, comparing null by identity and other values with equals; an empty
        // array returns -1.
        if (obj == null) {
            int i = objArr.length - 1;
            if (i < 0) {
                return -1;
            }
            while (true) {
                int i2 = i - 1;
                if (objArr[i] == null) {
                    return i;
                }
                if (i2 < 0) {
                    return -1;
                }
                i = i2;
            }
        } else {
            int i3 = objArr.length - 1;
            if (i3 < 0) {
                return -1;
            }
            while (true) {
                int i4 = i3 - 1;
                if (obj.equals(objArr[i3])) {
                    return i3;
                }
                if (i4 < 0) {
                    return -1;
                }
                i3 = i4;
            }
        }
    }

    @Override
    public final ListIterator listIterator(int i) {
        Object[] objArr = this.elements;
        // The start may equal the size, which gives an iterator positioned past the last element.
        ListSupport.checkPositionIndex(i, objArr.length);
        return new ArraySliceIterator(objArr, i, objArr.length);
    }
}
