package unnamed

// Stand-ins for androidx.collection's scatter map and set storage as MapEntrySequence reads it.

/** Open-addressing storage: metadata has one byte per slot (below 0x80 marks a full slot). */
class ScatterStorage(
    @JvmField val metadata: LongArray,
    @JvmField val keys: Array<Any?>,
    @JvmField val values: Array<Any?>,
)

class ScatterSetStorage(@JvmField val metadata: LongArray, @JvmField val elements: Array<Any?>)

/** A map view over scatter storage. */
class MapSource(@JvmField val map: ScatterStorage)

/** A set view over scatter storage. */
class SetSource(@JvmField val set: ScatterSetStorage)

/** The values view of a scatter map. */
class MapValues(@JvmField val map: ScatterStorage)

/** One entry of a map view; kind 1 is a key and value pair. */
class MapEntry(private val kind: Int, override val key: Any?, override val value: Any?) : Map.Entry<Any?, Any?>

/** Where a sequence of items goes, one at a time (a sequence builder's yield). */
fun interface ItemCollector {
    suspend fun emit(item: Any?)
}
