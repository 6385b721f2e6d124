package unnamed

/** Stand-in (renamed) for Compose's AnimationSpec. */
interface b92<T>
