/*
 * Holds three shared singletons and two helpers. awaitTimeout scrolls the controller by amount at
 * default priority through a ScrollStep, which records the consumed distance in a FloatHolder.
 * That float is then turned back into a packed offset. createSampler only wraps its arguments in a
 * Sampler element.
 */
package unnamed

abstract class TimeoutUtils {
    companion object {
        @JvmField
        val empty = SharedEmpty()

        @JvmField
        val pool = SingletonPool(1)

        @JvmField
        val state = IdleState()

        @JvmStatic
        suspend fun awaitTimeout(controller: ScrollController, amount: Long): PackedOffset {
            val consumed = FloatHolder()
            val step = ScrollStep(controller, amount, consumed, null, 2)
            controller.scroll(ScrollPriority.Default, step)
            val offset = controller.toOffset(consumed.value)
            return PackedOffset(offset)
        }

        @JvmStatic
        fun createSampler(
            checkpointStore: SampleSource,
            eventQuery: SampleFilter,
            pointerInput: Boolean,
            pullToRefreshState: Boolean,
            baseModifier: ModifierChain
        ): ModifierElement {
            return Sampler(
                checkpointStore,
                eventQuery,
                pointerInput,
                pullToRefreshState,
                baseModifier
            )
        }
    }
}
