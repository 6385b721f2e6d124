package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Modifier.drawWithContent (as one file names it): drawing is not kept here. */
public class RoomDatabaseKt {
    /**
     * Unlike drawWithContent, no element is added, so onDraw never runs.
     */
    public static UiModifier withCallback(Modifier2 modifier, Function1 onDraw) {
        return (UiModifier) modifier;
    }
}
