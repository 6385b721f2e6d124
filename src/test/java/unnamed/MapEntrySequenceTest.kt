/*
 * Checks that the entry sequence over a scatter map's storage visits only the slots its metadata
 * marks as full, in slot order, and hands each one on as a Map.Entry. Slot 1 also holds a key and
 * a value, so a sequence that ignored the metadata would emit them too.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class MapEntrySequenceTest {
    @Test
    fun emitsTheEntriesOfFullSlotsOnly() {
        // Group 0: slot 0 full, slot 1 empty, slot 2 full, the rest empty; then the sentinel group.
        val metadata = longArrayOf(0x8080808080078005uL.toLong(), -0x7f7f7f7f7f7f7f01L)
        // Eight slots for one group; keys and values share their indices with the metadata's
        // slots.
        val keys = arrayOf<Any?>("a", "gone", "c", null, null, null, null, null)
        val values = arrayOf<Any?>(1, 2, 3, null, null, null, null, null)
        val emitted = ArrayList<Pair<Any?, Any?>>()
        runBlocking {
            MapEntrySequence(0, MapSource(ScatterStorage(metadata, keys, values))).invoke { item ->
                val entry = item as Map.Entry<*, *>
                emitted.add(entry.key to entry.value)
            }
        }
        assertEquals(listOf("a" to 1, "c" to 3), emitted)
    }
}
