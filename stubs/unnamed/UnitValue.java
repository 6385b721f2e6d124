package unnamed;

import kotlin.Unit;

/** Renamed kotlin.Unit, joined to the real one. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
