/*
 * Runs a fling in three stages: pre-fling dispatch, the owner's own fling, then post-fling
 * dispatch, each stage working on what the previous one left.
 */
package unnamed

class DurationSumCoroutine(
    private val owner: NestedScroller,
) {
    // Returns how much of the input was consumed in total
    suspend fun invoke(input: PackedVelocity): PackedVelocity {
        val total = input.packed
        val available = PackedVelocity.minus(total, owner.flingDispatcher.preFling(total).packed)
        val left = owner.fling(available).packed
        val v2 = owner.flingDispatcher.postFling(PackedVelocity.minus(available, left), left)
        // What is still unused after post-fling is left minus v2, so subtracting that from total
        // gives the consumed amount.
        return PackedVelocity(PackedVelocity.minus(total, PackedVelocity.minus(left, v2.packed)))
    }
}
