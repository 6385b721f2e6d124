// Stand-ins for Kotlin stdlib collection helpers the first commit names (listOf, emptySet).
package unnamed

object CommonUtils {
    @JvmStatic
    fun asList(values: Array<Any?>): List<Any?> = values.asList()
}

object EmptySets {
    @JvmField
    val EMPTY: Set<String> = emptySet()
}
