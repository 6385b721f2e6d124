package unnamed

class OffsetCache {
    val delegate: Any?

    var cachedKey: Int
    var cachedDelta: Float

    constructor(layout: PlatformTextLayout) {
        this.delegate = layout
        this.cachedKey = -1
        this.cachedDelta = 0f
    }

    constructor(cachedKey: Int, source: DeltaScrollScope) {
        this.cachedKey = cachedKey
        this.cachedDelta = 0f
        this.delegate = source
    }

    fun getOffset(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
        // Only valid for an instance built from a PlatformTextLayout; otherwise this cast throws.
        val textLayout = delegate as PlatformTextLayout
        val atLeftWrap = if (upstream) {
            val lineForOffset = LayoutCompat.getLineForOffset(textLayout.layout, offset, upstream)
            val lineStart = textLayout.layout.getLineStart(lineForOffset)
            val lineEnd = textLayout.getLineEnd(lineForOffset)
            offset == lineStart || offset == lineEnd
        } else false
        // The key packs the offset together with which position variant was measured.
        var key = offset * 4
        key += when {
            primary -> if (!atLeftWrap) 1 else 0
            atLeftWrap -> 2
            else -> 3
        }
        // Single-entry cache. The initial -1 never matches a non-negative offset, so the first
        // lookup always measures.
        if (cachedKey == key) return cachedDelta
        val position = if (primary) textLayout.getPrimaryHorizontal(offset, upstream) else textLayout.getSecondaryHorizontal(offset, upstream)
        // When cache is false, the previous entry stays in place.
        if (cache) {
            cachedKey = key
            cachedDelta = position
        }
        return position
    }

    suspend fun accumulate(delta: Float) {
        // Only valid for an instance built from a DeltaScrollScope.
        val source = delegate as DeltaScrollScope
        val consumed = source.scrollBy(delta)
        cachedDelta += (consumed as Number).toFloat()
    }
}
