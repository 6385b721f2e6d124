/*
 * Performs one of four NestedScroller actions chosen by caseId: it pushes a packed offset taken
 * from the invoke argument through dispatchDelta, runs a user-input scroll step, or calls settle
 * with the flag true or false.
 */
package unnamed

internal class DelayCoroutine : SuspendCallback {
    suspend operator fun invoke(input: Any?): Any? {
        return when (caseId) {
            // Case 0 needs the argument to be a PackedOffset; any other type fails the cast.
            0 -> dispatchDelta(service.logic, (input as PackedOffset).packedValue)
            1 -> {
                service.logic.scroll(InputPriority.UserInput, ScrollStep(arg, null, 0))
                Unit
            }
            2 -> {
                service.logic.settle(arg, true)
                Unit
            }
            else -> {
                service.logic.settle(arg, false)
                Unit
            }
        }
    }

    private val service: NestedScroller
    private val arg: Long
    private val caseId: Int

    constructor(service: NestedScroller, arg: Long, caseId: Int) {
        this.service = service
        this.arg = arg
        this.caseId = caseId
    }

    // Case 0 takes its value from the invoke argument instead.
    constructor(service: NestedScroller) {
        this.service = service
        this.arg = 0L
        this.caseId = 0
    }
}
