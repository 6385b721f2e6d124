package unnamed

class MapEntrySequence(
    private val kind: Int,
    private val target: Any,
) {
    suspend fun invoke(collector: ItemCollector) {
        val meta: LongArray
        val items: Array<Any?>?
        when (kind) {
            // Kind 0 has no item array and emits key and value pairs.
            0 -> {
                meta = (target as MapSource).map.metadata
                items = null
            }
            1 -> {
                val s = (target as MapSource).map
                meta = s.metadata
                items = s.keys
            }
            2 -> {
                val s = (target as SetSource).set
                meta = s.metadata
                items = s.elements
            }
            else -> {
                val it = (target as MapValues).map
                meta = (it as ScatterStorage).metadata
                items = it.values
            }
        }
        // Each metadata word holds eight slot bytes; a byte below 0x80 marks a full slot
        for (g in 0 until meta.size - 1) {
            var slot = meta[g]
            // Skip groups whose slots are all empty or deleted
            if (((slot.inv() shl 7) and slot and -9187201950435737472L) == -9187201950435737472L) {
                continue
            }
            // The last group holds only seven slots
            val slots = if (g == meta.size - 2) 7 else 8
            for (shift in 0 until slots) {
                if (slot and 0xffL < 128L) {
                    // Eight slots per group, so group 2, shift 3 gives index 19.
                    val index = (g shl 3) + shift
                    if (items == null) {
                        // Entries are read from the map's current storage
                        val s = (target as MapSource).map
                        collector.emit(MapEntry(1, s.keys[index], s.values[index]))
                    } else {
                        collector.emit(items[index])
                    }
                }
                // Moves the next slot's byte into the low eight bits tested above.
                slot = slot shr 8
            }
        }
    }
}
