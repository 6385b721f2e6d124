package unnamed

/** Stand-in (renamed) for Compose's AnimationSpec. */
interface AnimationSpec<T>
