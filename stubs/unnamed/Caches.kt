// Stand-ins for the small caches and value holders SavedStateController's other roles keep.
package unnamed

import android.graphics.Insets
import java.lang.ref.Reference

/** A fixed number of slots. */
class IndexedBuffer(size: Int) {
    val slots = arrayOfNulls<Any>(size)
}

/** A hash table sized for this many entries. */
class CapacityTable(capacity: Int) {
    val entries = HashMap<Any?, Any?>(capacity)
}

/** Weak or soft references kept by slot. */
class ReferenceArray(val references: Array<Reference<*>?>)

/** androidx.core Insets as the bounds of a window-insets animation print them. */
class InsetValues(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    override fun toString() = "Insets{left=$left, top=$top, right=$right, bottom=$bottom}"

    companion object {
        @JvmStatic
        fun of(insets: Insets) = InsetValues(insets.left, insets.top, insets.right, insets.bottom)
    }
}
