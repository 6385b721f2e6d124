// Stand-ins for Kotlin stdlib collection helpers the app names (listOf, emptySet, roundToInt, collectionSizeOrDefault).
package unnamed

import kotlin.math.roundToInt

object CommonUtils {
    @JvmStatic
    fun asList(values: Array<Any?>): List<Any?> = values.asList()

    /** Float.roundToInt. */
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    /** collectionSizeOrDefault: a collection's size, else the default. */
    @JvmStatic
    fun sizeOrDefault(values: Iterable<*>, default: Int): Int = if (values is Collection<*>) values.size else default
}

object EmptySets {
    @JvmField
    val EMPTY: Set<String> = emptySet()
}
