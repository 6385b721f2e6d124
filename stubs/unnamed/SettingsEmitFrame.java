package unnamed;

import kotlin.coroutines.Continuation;

/** Stand-in for a compiled emit frame (see EmitFrame). */
public final class SettingsEmitFrame extends EmitFrame {
    public SettingsEmitFrame(Collector owner, Continuation<Object> completion) {
        super(owner, completion);
    }
}
