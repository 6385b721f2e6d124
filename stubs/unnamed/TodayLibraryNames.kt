// Stand-in for renamed Kotlin library names the Today files use: x50.f = emptySet.
package unnamed

object x50 {
    @JvmField
    val f: Set<Any?> = emptySet()
}
