package unnamed

/** Stand-in (renamed) for material3 CalendarMonth: a = year, b = month (1 to 12). */
class di(@JvmField val a: Int, @JvmField val b: Int)
