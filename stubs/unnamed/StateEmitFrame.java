package unnamed;

import kotlin.coroutines.Continuation;

/** Stand-in for a compiled emit frame (see EmitFrame). */
public final class StateEmitFrame extends EmitFrame {
    public StateEmitFrame(Collector owner, Continuation<Object> completion) {
        super(owner, completion);
    }
}
