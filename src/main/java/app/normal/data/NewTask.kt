package app.normal.data

/**
 * A task as the editor hands it over: its title, importance (0 low, 1 normal, 2 high), due date
 * (yyyy-MM-dd or none) and estimate in minutes (or none).
 */
data class NewTask(val title: String, val importance: Int, val dueDate: String?, val estimateMinutes: Int?)
