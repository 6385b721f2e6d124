/*
 * Checks that PersistentArray.insert leaves its receiver unchanged and returns a new list. Past 32
 * elements the result becomes a TrieVector that holds all 33 in order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class PersistentArrayTest {
    @Test
    public void insertReturnsANewListAndLeavesTheOldOne() {
        PersistentArray abc = new PersistentArray(new Object[] {"a", "b", "c"});
        // Inserting at index 1 moves b and c one place to the right.
        ImmutableListBase inserted = abc.insert(1, "x");
        assertEquals(Arrays.asList("a", "x", "b", "c"), inserted);
        assertEquals(Arrays.asList("a", "b", "c"), abc);
    }

    @Test
    public void insertIntoAFullArrayGrowsPastThirtyTwo() {
        Object[] full = new Object[32];
        List expected = new ArrayList();
        for (int i = 0; i < 32; i++) {
            full[i] = i;
            expected.add(i);
        }
        expected.add(0, "x");
        // The 32-element array is full, so inserting at the front gives 33 elements, which are
        // expected in a TrieVector.
        ImmutableListBase grown = new PersistentArray(full).insert(0, "x");
        assertTrue(grown instanceof TrieVector);
        assertEquals(expected, grown);
    }
}
