package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for Compose's ScopeUpdateScope: holds the block that composes a restart group again. */
public class ScopeUpdate {
    public Function2 block;
}
