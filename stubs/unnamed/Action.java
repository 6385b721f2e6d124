package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for a no-argument Kotlin function type under another name. */
public interface Action extends Function0 {
}
