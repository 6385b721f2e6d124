package unnamed

/** Stand-in for a two-argument suspend lambda type (receiver, continuation); g is invoke. */
interface id0 : (Any?, Any?) -> Any? {
    fun g(receiver: Any?, completion: Any?): Any?

    override fun invoke(receiver: Any?, completion: Any?): Any? = g(receiver, completion)
}
