/*
 * Checks how the pager adapter reads a list's layout. The items per page are the whole items that
 * fit along the main axis, and the last visible index is kept below the item count.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

public class PagerStateAdapterTest {
    @Test
    public void countsWholeItemsPerViewportAndClampsTheLastIndex() {
        // A vertical list 1000 high (low 32 bits), showing items 4 to 6 of 6, each 300 high.
        ListLayoutInfo info = new ListLayoutInfo(Arrays.asList(new VisibleItem(4, 300), new VisibleItem(5, 300), new VisibleItem(6, 300)),
                6, LayoutAxis.Vertical, 500L << 32 | 1000L, 0);
        PagerStateAdapter adapter = new PagerStateAdapter(new ListState(info, 4));
        // The height is 1000 and each item is 300 high, so 1000 / 300 fits 3 whole items.
        assertEquals(3, adapter.getVisibleItemsPerPage());
        // The last visible item is 6, but a list of 6 ends at index 5, so 5 is expected.
        assertEquals(5, adapter.getLastVisibleIndex());
    }
}
