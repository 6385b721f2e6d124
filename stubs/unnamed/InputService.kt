package unnamed

/** Stand-in for Compose's TextInputService. */
interface InputService
