package app.normal.data

/**
 * A task as the editor hands it over: its title, importance (0 low, 1 normal, 2 high), due date
 * (yyyy-MM-dd or none) and estimate in minutes (or none).
 */
data class NewTask(@JvmField val title: String, @JvmField val importance: Int, @JvmField val dueDate: String?, @JvmField val estimateMinutes: Int?)
