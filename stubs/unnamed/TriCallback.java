package unnamed;

import kotlin.jvm.functions.Function3;

/** Stand-in for a three-argument Kotlin function type (a composable lambda with a scope). */
public interface TriCallback extends Function3<Object, Object, Object, Object> {
}
