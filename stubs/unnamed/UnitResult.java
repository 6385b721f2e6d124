package unnamed;

import kotlin.Unit;

/** Renamed kotlin.Unit, joined to the real one. */
public final class UnitResult {
    public static final Unit VALUE = Unit.INSTANCE;
}
