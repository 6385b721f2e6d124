package unnamed

/** Stand-in: the marker the first commit's suspend-lambda classes carry (their invoke is their own). */
interface SuspendCallback
