package unnamed

// Stand-ins for the shared objects and the modifier element TimeoutUtils names (pull-to-refresh
// style pointer sampling).

/** A shared empty value. */
class SharedEmpty

/** A pool holding up to size shared instances. */
class SingletonPool(@JvmField val size: Int)

/** The idle state. */
class IdleState

/** Where the samples come from. */
interface SampleSource

/** Which events are sampled. */
interface SampleFilter

/** Modifier2 under the name TimeoutUtils gives it. */
typealias ModifierChain = Modifier2

/**
 * The sampling modifier element. Nothing it holds is something a person sees or does on the
 * stand-in screen, so a node keeps nothing from it.
 */
class Sampler(
    @JvmField val source: SampleSource,
    @JvmField val filter: SampleFilter,
    @JvmField val pointerInput: Boolean,
    @JvmField val pullToRefresh: Boolean,
    @JvmField val base: ModifierChain,
) : ModifierElement() {
    override fun applyTo(node: Node) {}
}
