/*
 * Keeps one TasksViewModel per container across recompositions. A new one is built on the first
 * composition, or when a different container is passed, and stored in the composer's remembered
 * slot. TasksScreen always draws from that stored model.
 */
package unnamed

/** The Tasks screen as the main screens show it: its view model, made once over the app container, and the screen. */
object TasksScreens {
    @JvmStatic
    fun show(container: ActionRepository, composer: UiComposer, changed: Int) {
        composer.startReplaceGroup(-1873520561)
        val invalid = composer.changed(container)
        var viewModel = composer.rememberedValue()
        if (invalid || viewModel === ComposerSentinels.EMPTY) {
            viewModel = TasksViewModel(container)
            composer.updateRememberedValue(viewModel)
        }
        TaskUi.TasksScreen(viewModel as TasksViewModel, composer as Composer, 0)
        composer.end(false)
    }
}
