package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for KeyboardActions(onDone) with its defaults mask: the done action of a text field. */
public class ActionsHolder {
    public final Function1 onDone;

    public ActionsHolder(Function1 onDone, int defaults) {
        this.onDone = onDone;
    }
}
