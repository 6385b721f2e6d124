package unnamed;

import kotlin.jvm.functions.Function0;

/** Renamed zero-argument Kotlin function type, joined to the real one. */
public interface Thunk extends Function0 {}
