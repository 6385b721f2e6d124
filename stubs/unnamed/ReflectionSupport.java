package unnamed;

import kotlin.jvm.internal.ReflectionFactory;

/** Renamed Kotlin Reflection: the reflection factory in use. */
public final class ReflectionSupport {
    public static final ReflectionFactory factory = new ReflectionFactory();
}
