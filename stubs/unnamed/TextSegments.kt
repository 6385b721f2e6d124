// Stand-ins for the Compose text pieces SavedStateController's word-finder role implements
// (SegmentFinder, over a java.text.BreakIterator) and for the Compose Saver it also implements.
package unnamed

import java.text.BreakIterator

interface TextBoundaryFinder {
    fun previousWordStart(offset: Int): Int
    fun nextWordEnd(offset: Int): Int
    fun nextWordStart(offset: Int): Int
    fun previousWordEnd(offset: Int): Int
}

/** Word boundaries of a text; -1 when there is none in that direction. */
class WordBoundaryIterator(text: CharSequence) {
    private val iterator = BreakIterator.getWordInstance().apply { setText(text.toString()) }

    fun previousBoundary(offset: Int): Int = iterator.preceding(offset).let { if (it == BreakIterator.DONE) -1 else it }

    fun nextBoundary(offset: Int): Int = iterator.following(offset).let { if (it == BreakIterator.DONE) -1 else it }
}

interface SaverContext {
    fun canBeSaved(value: Any): Boolean
}

interface StateSaver {
    fun save(context: SaverContext, value: Any?): Any?
    fun restore(value: Any?): Any?
}
