package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** Stand-in for Compose's LazyListScope: collects the items; the stand-in list composes them all. */
public class LazyListScope {
    final ArrayList<Object[]> items = new ArrayList<>();

    /** One item with its key and content ((LazyItemScope, Composer, Int) -> Unit). */
    public void item(Object key, Object contentType, Function3 content) {
        items.add(new Object[] {key, content, null});
    }

    /** count items; key(index) gives each key, itemContent gets (LazyItemScope, index, Composer, Int). */
    public void items(int count, Function1 key, Function1 contentType, Function4 itemContent) {
        for (int i = 0; i < count; i++) {
            // contentType is ignored here, while Compose uses it to reuse compositions between
            // items of the same type.
            items.add(new Object[] {key != null ? key.invoke(i) : i, itemContent, i});
        }
    }
}
