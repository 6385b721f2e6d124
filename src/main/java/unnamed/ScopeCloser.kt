/*
 * Acts as a two-argument suspend function whose kind picks what it does: kind 0 completes the
 * CompletionOwner given at construction, and kind 1 runs a ScopedBlock in the given
 * ClosableScope's context if that scope is open.
 */
package unnamed

class ScopeCloser : suspend (Any?, Any?) -> Any? {
    val kind: Int
    var target: Any? = null

    constructor(owner: CompletionOwner) {
        kind = 0
        target = owner
    }

    constructor() {
        kind = 1
    }

    override suspend fun invoke(value: Any?, flag: Any?): Any? {
        when (kind) {
            0 -> {
                CompletionOwner.complete(target as CompletionOwner)
                return Unit
            }
            else -> {
                val scope = value as ClosableScope
                if (!scope.closed.get()) {
                    return ContextSwitcher.run(scope.context, ScopedBlock(scope, null))
                }
                // A closed scope reaches Asserts.fail, and null is returned if that call returns.
                Asserts.fail("This scope has already been closed.")
                return null
            }
        }
    }
}
