// Stand-ins for the Compose UI layout-node and semantics pieces AppUtils' autofill filler reads: a
// layout node with its semantics configuration, children, bounds and coordinator, the semantics
// keys and values, and the autofill hints.
package unnamed

import android.view.autofill.AutofillValue

/** A node's semantics configuration: its properties, and whether it merges or clears its children's. */
class PropertyConfig {
    val props = ScatterMap()
    var isMerging = false
    var isClearing = false

    /** A child's properties join this configuration; a key already set here keeps its value. */
    fun mergeChild(child: PropertyConfig) = child.props.forEach { key, value -> if (!props.containsKey(key)) props[key] = value }
}

class NodeCoordinatorView(private val transparent: Boolean) {
    fun isTransparent() = transparent
}

class NodeChain(@JvmField val outerCoordinator: NodeCoordinatorView)

class NodeVector(val items: List<UiNode>) {
    val size: Int get() = items.size
}

class ChildNodeList(val vector: NodeVector) : AbstractList<UiNode>() {
    override val size: Int get() = vector.size

    override fun get(index: Int): UiNode = vector.items[index]
}

class NodeStack(capacity: Int) : ArrayList<Any?>(capacity)

/** A layout node of the stand-in tree that also carries semantics: id, configuration, owner, bounds. */
open class UiNode(@JvmField val semanticsId: Int = 0) : Node("layout") {
    @JvmField var config: PropertyConfig? = null
    @JvmField var ownerView: Any? = null
    @JvmField var boundsState = 0
    /**
     * Every node's outer coordinator here always reports itself opaque; in Compose, isTransparent
     * depends on the coordinator's layer alpha.
     */
    @JvmField val nodeChain = NodeChain(NodeCoordinatorView(false))

    fun collapsedConfig(): PropertyConfig? = config

    fun childList(): ChildNodeList = ChildNodeList(NodeVector(children.filterIsInstance<UiNode>()))

    fun owner(): Any? = ownerView

    companion object {
        @JvmField
        val factory: () -> UiNode = { UiNode() }
    }
}

/** Where autofill finds the semantics nodes by id and their bounds, two packed longs per node. */
class AutofillBounds(@JvmField val nodes: NodeIndex, @JvmField val bounds: PackedBounds) {
    fun boundsIndex(node: UiNode): Int = nodes.positionOf(node) * 2
}

class NodeIndex(private val nodes: List<UiNode>) {
    fun findById(id: Int): UiNode? = nodes.firstOrNull { it.semanticsId == id }

    fun positionOf(node: UiNode): Int = nodes.indexOf(node)
}

class PackedBounds(@JvmField val data: Any)

/** The data type autofill reports: 1 text, 2 toggle, 3 list, 4 date. */
class ContentDataType(@JvmField val type: Int)


class AutofillValueHolder(@JvmField val value: AutofillValue)

/** A set of autofill content types. */
class HintSet(val hints: List<String>)

object HintSets {
    @JvmField
    val password = HintSet(listOf(android.view.View.AUTOFILL_HINT_PASSWORD))
}

object HintMapper {
    @JvmStatic
    fun hintsOf(set: HintSet): Array<String>? = if (set.hints.isEmpty()) null else set.hints.toTypedArray()
}

/** A semantics role: 0 button, 1 checkbox, 2 switch, 3 radio button, 4 tab, 5 image, 6 dropdown list. */
class NodeRole(@JvmField val value: Int)

object ActionKeys {
    @JvmField val onClick = SettingKey("OnClick")
    @JvmField val onLongClick = SettingKey("OnLongClick")
    @JvmField val requestFocus = SettingKey("RequestFocus")
    @JvmField val setText = SettingKey("SetText")
}

object TextSupport {
    @JvmField
    val extraAutofillKey = SettingKey("ExtraAutofill")

    @JvmStatic
    fun toCharSequence(text: String): CharSequence = text
}
