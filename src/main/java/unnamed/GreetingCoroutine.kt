/*
 * Writes the "morning" and "evening" entries of a SavedStateController together, with false for
 * caseId 0 and true for any other caseId.
 */
package unnamed

internal class GreetingCoroutine : SuspendCallback {
    suspend operator fun invoke() {
        when (caseId) {
            0 -> {
                // Both keys always receive the same flag.
                greeter.setValue("morning", false)
                greeter.setValue("evening", false)
            }
            else -> {
                greeter.setValue("morning", true)
                greeter.setValue("evening", true)
            }
        }
    }

    private val greeter: SavedStateController
    private val caseId: Int

    constructor(greeter: SavedStateController, caseId: Int) {
        this.greeter = greeter
        this.caseId = caseId
    }
}
