// Stand-ins for Kotlin's renamed throw helpers (check/require failures, unreachable code).
package unnamed

object Diagnostics {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun unreachable(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun unsupported(): Nothing = throw UnsupportedOperationException()

    @JvmStatic
    fun instantiationError(message: String, type: Class<*>, cause: Throwable): Nothing = throw RuntimeException(message + type, cause)

    @JvmStatic
    fun failCheck(prefix: String, value: Any?, suffix: String): Nothing = throw IllegalStateException(prefix + value + suffix)
}

object Errors {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    /** error(message + value). */
    @JvmStatic
    fun throwIllegalState(value: Any?, message: String): Nothing = throw IllegalStateException(message + value)
}
