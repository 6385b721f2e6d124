package app.normal.data

/** A task as the editor gives it: title, importance (0 low, 1 normal, 2 important), due date (yyyy-MM-dd) and minutes needed. */
class NewTask(@JvmField val title: String, @JvmField val importance: Int, @JvmField val dueDate: String?, @JvmField val estimateMinutes: Int?)
