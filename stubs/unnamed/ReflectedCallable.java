package unnamed;

import kotlin.reflect.KCallable;

/** Renamed KCallable, joined to the real one. */
public interface ReflectedCallable extends KCallable {}
