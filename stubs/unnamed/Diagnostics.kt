// Stand-ins for Kotlin's renamed throw helpers (check failures).
package unnamed

object Diagnostics {
    @JvmStatic
    fun n(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}

object Errors {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    /** error(message + value). */
    @JvmStatic
    fun throwIllegalState(value: Any?, message: String): Nothing = throw IllegalStateException(message + value)
}
