package unnamed

/** A suggestion's kind is its type (task, move, health, good, plan or rest). */
val Alternative.kind: String get() = id
