package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** Stand-in for LazyColumn and Saver(save, restore), as the task screens name them. */
public class LayoutUtils {
    public static Saver saverOf(Object save, Object restore) {
        return new Saver(save, restore);
    }

    /** LazyColumn(modifier, ..., content): every item is composed in order (nothing is virtualised here), each under its key. */
    public static void lazyColumn(Modifier2 modifier, Object state, Object contentPadding, Object reverse, Object verticalArrangement,
            Object horizontalAlignment, boolean userScrollEnabled, Object flingBehavior, Function1 content, UiComposer composer, int changed) {
        LazyListScope scope = new LazyListScope();
        content.invoke(scope);
        // The arguments other than modifier and content are ignored, and state is never read or
        // scrolled, unlike LazyColumn.
        Nodes.begin(composer, "column", modifier);
        for (Object[] item : scope.items) {
            composer.startMovableGroup(-1023803617, item[0]);
            if (item[2] == null) {
                ((Function3) item[1]).invoke(LayoutScopeImpl.INSTANCE, composer, 0);
            } else {
                ((Function4) item[1]).invoke(LayoutScopeImpl.INSTANCE, item[2], composer, 0);
            }
            composer.end(false);
        }
        composer.end(true);
    }
}
