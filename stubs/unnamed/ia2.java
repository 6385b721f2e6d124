package unnamed;

import kotlin.Unit;

/** Renamed kotlin.Unit, joined to the real one. */
public final class ia2 {
    public static final Unit a = Unit.INSTANCE;
}
