package unnamed;

import kotlin.coroutines.Continuation;

/** Stand-in for a compiled emit frame (see EmitFrame). */
public final class KeyEmitFrame extends EmitFrame {
    public KeyEmitFrame(Collector owner, Continuation<Object> completion) {
        super(owner, completion);
    }
}
