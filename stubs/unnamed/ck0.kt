package unnamed

/** Renamed kotlin.ranges.IntRange, joined to the real one; f = first. */
typealias ck0 = IntRange

val ck0.f: Int get() = first
