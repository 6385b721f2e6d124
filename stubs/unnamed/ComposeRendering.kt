// Stand-ins for the Compose pieces AppUtils' composables call: the Image layout (painter, paint
// modifier, content scale, node setters), pinnable items provided to content, and their restart
// lambdas. Drawing is not done by the stand-in, so painting leaves the modifier as it is.
package unnamed

/** A block that lays out composable content. */
fun interface ContentBlock {
    fun render(content: (Any?, Any?) -> Any?, composer: UiComposer, changed: Int)
}

object ContentLayouts {
    @JvmStatic
    fun renderBlock(block: ContentBlock, content: (Any?, Any?) -> Any?, composer: UiComposer, changed: Int) = block.render(content, composer, changed)

    /** Layout decoration (clipping, semantics merge) has nothing to keep here. */
    @JvmStatic
    fun decorate(modifier: Modifier2): Modifier2 = modifier
}

/** Something a painter draws; held by the node, not drawn. */
class PainterSource(@JvmField val description: String?)

class AlignmentSpec(@JvmField val horizontalBias: Float, @JvmField val verticalBias: Float)

class ColorTint(@JvmField val color: Long)

object ScaleDefaults {
    /** ContentScale.Fit, kind 3 of the merged class. */
    @JvmField
    val fit = PackageSignatureReader(3)
}

object PaintModifiers {
    /**
     * Every argument but modifier is ignored here, so painter, alignment, scale, alpha and tint
     * never reach layout or drawing; Compose's Modifier.paint adds a node that draws the painter
     * and can size the layout from it.
     */
    @JvmStatic
    fun paint(modifier: Modifier2, painter: PainterSource, alignment: AlignmentSpec?, scale: PackageSignatureReader?, alpha: Float, tint: ColorTint?, mask: Int): Modifier2 = modifier
}

/**
 * emptyPolicy throws whenever it is run, where Compose's policy for a childless layout measures to
 * the minimum constraints and places nothing.
 */
object MeasurePolicies {
    /** The policy of a layout without children, held by its node. */
    @JvmField
    val emptyPolicy: LayoutPolicy = LayoutPolicy { _, _, _ -> throw UnsupportedOperationException("measure policies are held, not run") }
}

/** The node setters Compose's layouts apply through the Updater. */
object NodeSetters {
    @JvmField val centerAlignment = AlignmentSpec(0f, 0f)
    @JvmField val setMeasurePolicy: (Any?, Any?) -> Any? = { node, value -> (node as Node).policy = value }
    @JvmField val setLocals: (Any?, Any?) -> Any? = { node, value -> (node as Node).locals = value }
    @JvmField val setModifier: (Any?, Any?) -> Any? = { node, value -> (node as Node).setModifier(value as Modifier2) }
    @JvmField val setKeyHash: (Any?, Any?) -> Any? = { node, value -> (node as Node).keyHash = value }
}

/** Restart lambdas: they call the composable again with the arguments it had. */
class ContentRestarter(private val block: ContentBlock, private val content: (Any?, Any?) -> Any?, private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        AppUtils.renderContent(block, content, composer as UiComposer, changed or 1)
        return Unit
    }
}

class ImageRestarter(
    private val painter: PainterSource, private val modifier: UiModifier?, private val alignment: AlignmentSpec?, private val scale: PackageSignatureReader?,
    private val alpha: Float, private val tint: ColorTint?, private val changed: Int, private val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        AppUtils.renderStyledBox(painter, modifier, alignment, scale, alpha, tint, composer as UiComposer, changed or 1, defaults)
        return Unit
    }
}

class PinnedRestarter(
    private val key: Any?, private val index: Int, private val list: ProviderAll, private val content: (Any?, Any?) -> Any?, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        AppUtils.renderProvidedValue(key, index, list, content, composer as UiComposer, changed or 1)
        return Unit
    }
}

/** The items a lazy layout keeps pinned. */
class ProviderAll {
    val pinned = ArrayList<PinnableEntry>()
}

/** A lazy-layout item that can be pinned; pinning it pins its parent too. */
class PinnableEntry(@JvmField val key: Any?, private val list: ProviderAll) {
    @JvmField var index = 0
    @JvmField var pinCount = 0
    @JvmField var parentHandle: PinnableEntry? = null
    @JvmField val parentState = MutableState(null)

    fun pin(): PinnableEntry {
        if (pinCount++ == 0) {
            list.pinned.add(this)
            parentHandle = parentState.value as PinnableEntry?
            parentHandle?.pin()
        }
        return this
    }

    fun release() {
        // A release with no pins left is ignored in this stub; Compose's pinnable lazy item fails
        // a check instead.
        if (pinCount > 0 && --pinCount == 0) {
            list.pinned.remove(this)
            parentHandle?.release()
            parentHandle = null
        }
    }
}

/** The disposable effect of a pinnable item (kind 1): on dispose it lets go of its pins. */
class PinDisposer(private val kind: Int, private val entry: PinnableEntry) : ValueCallback {
    override fun invoke(scope: Any?): Any? = Runnable { while (entry.pinCount > 0) entry.release() }
}

object Bridges {
    @JvmStatic
    fun provideLocal(provided: ProvidedValue, content: (Any?, Any?) -> Any?, composer: UiComposer, changed: Int) =
        composer.provide(provided.local, provided.value, content, changed)
}
