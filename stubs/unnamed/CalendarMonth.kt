package unnamed

/** Stand-in (renamed) for material3 CalendarMonth: month (1 to 12). */
class CalendarMonth(@JvmField val month: Int)
