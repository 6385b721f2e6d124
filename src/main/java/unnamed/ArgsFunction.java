/*
 * Holds the editor's open flag and sets it to true when invoked; the holder must be a MutableState
 * or the cast throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The wins card's add row: it opens the new-task editor. */
public final class ArgsFunction implements Function0 {
    private final ValueHolder editorOpen;

    public ArgsFunction(ValueHolder editorOpen, int kind) {
        this.editorOpen = editorOpen;
    }

    @Override
    public Object invoke() {
        ((MutableState) editorOpen).setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
