package unnamed

class OffsetCache {
    val delegate: Any?

    var cachedKey: Int
    var cachedDelta: Float

    constructor(layout: w42) {
        this.delegate = layout
        this.cachedKey = -1
        this.cachedDelta = 0f
    }

    constructor(cachedKey: Int, source: ko) {
        this.cachedKey = cachedKey
        this.cachedDelta = 0f
        this.delegate = source
    }

    fun getOffset(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
        // Only valid for an instance built from a w42; otherwise this cast throws.
        val textLayout = delegate as w42
        val atLeftWrap = if (upstream) {
            val lineForOffset = LayoutCompat.getLineForOffset(textLayout.f, offset, upstream)
            val lineStart = textLayout.f.getLineStart(lineForOffset)
            val lineEnd = textLayout.f(lineForOffset)
            offset == lineStart || offset == lineEnd
        } else false
        // The key packs the offset together with which position variant was measured.
        var key = offset * 4
        key += when {
            primary -> if (!atLeftWrap) 1 else 0
            atLeftWrap -> 2
            else -> 3
        }
        val cKey = cachedKey
        // Single-entry cache. The initial -1 never matches a non-negative offset, so the first
        // lookup always measures.
        if (cKey == key) return cachedDelta
        val position = if (primary) textLayout.j(offset, upstream) else textLayout.k(offset, upstream)
        // When cache is false, the previous entry stays in place.
        if (cache) {
            cachedKey = key
            cachedDelta = position
        }
        return position
    }

    suspend fun accumulate(f: Float) {
        // Only valid for an instance built from a ko.
        val source = delegate as ko
        val delta = source.g(f)
        cachedDelta += (delta as Number).toFloat()
    }
}
