package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for Kotlin's two-argument function type (kotlin.jvm.functions.Function2). */
public interface Applier extends Function2<Object, Object, Object> {
}
