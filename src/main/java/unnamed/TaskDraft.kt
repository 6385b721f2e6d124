package unnamed

/** A task opened in the editor from the Today screen ("New date"): its id and the fields the editor starts from. */
class TaskDraft(@JvmField val id: String, @JvmField val title: String, @JvmField val importance: Int, @JvmField val dueDate: String?, @JvmField val estimateMinutes: Int?)
