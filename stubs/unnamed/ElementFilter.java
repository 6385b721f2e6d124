package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the predicate of removeAll: true for an element to remove. */
public interface ElementFilter extends Function1 {}
