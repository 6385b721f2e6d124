package unnamed

/** Stand-in (renamed) for material3 CalendarMonth: b = month (1 to 12). */
class di(@JvmField val b: Int)
