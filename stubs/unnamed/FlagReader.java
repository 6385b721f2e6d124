package unnamed;

import kotlin.jvm.functions.Function2;

/** Renamed two-argument Kotlin function type, joined to the real one. */
public interface FlagReader extends Function2 {}
