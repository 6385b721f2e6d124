package unnamed

/** What a new task brings besides its id and title: importance, due date and estimate. */
class ConfigEntry(val importance: Int, val dueDate: String?, val estimateMinutes: Int?)
