/*
 * Passes an ActionOwner to an ActionHandler, either wrapped in an ActionInput or directly;
 * runActionAgain just delegates to runAction.
 */
package unnamed

internal suspend fun runActionWithInput(
    owner: ActionOwner,
    handler: ActionHandler,
) {
    handler.handle(ActionInput(owner))
}

internal suspend fun runAction(
    owner: ActionOwner,
    handler: ActionHandler,
) {
    handler.handle(owner)
}

internal suspend fun runActionAgain(
    owner: ActionOwner,
    handler: ActionHandler,
) {
    runAction(owner, handler)
}
