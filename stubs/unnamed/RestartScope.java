package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for Compose's ScopeUpdateScope under its other name; updateBlock is the same block. */
public class RestartScope extends ScopeUpdate {
    public Function2 updateBlock;

    /** What the scope reports its invalidations to, once a listener is bound to it. */
    public Object owner;
}
