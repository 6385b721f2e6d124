package unnamed

// Stand-ins for Compose text layout pieces as OffsetMapper reads them.

/** A laid-out text: its paragraphs and each line's left and right. */
abstract class TextLayout(@JvmField val paragraphs: Paragraphs) {
    abstract fun lineLeft(line: Int): Float

    abstract fun lineRight(line: Int): Float

    /** MultiParagraph: the offset at a position, the line at a vertical position. */
    interface Paragraphs {
        fun offsetForPosition(position: Long): Int

        fun lineForVertical(y: Float): Int
    }
}

/** LayoutCoordinates as OffsetMapper uses them. */
interface Coordinates {
    fun isAttached(): Boolean

    /** localPositionOf: a position in source's coordinates, in these. */
    fun positionOf(source: Coordinates, position: Long): Long

    /** localBoundingBoxOf: source's bounds in these coordinates. */
    fun boundingBoxOf(source: Coordinates, clipBounds: Boolean): Bounds
}
