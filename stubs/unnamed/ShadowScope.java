package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in: the scope a spec resolves against; colors converts a key. */
public final class ShadowScope {
    public final Function1 colors;

    public ShadowScope(Function1 colors) {
        this.colors = colors;
    }
}
