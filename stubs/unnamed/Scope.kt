package unnamed

/** Stand-in: a scope a task runs in. */
interface Scope
