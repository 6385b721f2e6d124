/*
 * Draws the screen shown once use has ended, with four remembered flags: whether the key field is
 * open, the key typed, whether the last key was rejected, and whether the tasks were copied. The
 * buy button opens the app's store listing. Submitting a key checks it with the licence manager in
 * a coroutine and shows an error when the check returns false. The copy button puts the open
 * tasks' titles on the clipboard. When state the screen reads changes, the restart group calls
 * show again with the same arguments.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.normal.android.R
import kotlinx.coroutines.launch

/**
 * The screen once the 30-day trial is over without a licence: buy a licence, enter a key (checked by the licence
 * manager; a valid one makes the status "owned" and the main screens come back), or copy the open tasks out.
 */
object TrialEndedScreen {
    @JvmStatic
    fun show(container: ActionRepository, store: TaskStore, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-1291746386)
        val colors = AppColors.palette(composer)
        val scope = Flows.rememberScope(composer)
        val context = composer.consume(Locals.CONTEXT) as Context
        // These four remember calls read their slots by call order, so adding, removing or
        // reordering them would hand each one another slot's value.
        val keyOpen = remember(composer) { MutableState(false) }
        val key = remember(composer) { MutableState("") }
        val invalid = remember(composer) { MutableState(false) }
        val copied = remember(composer) { MutableState(false) }
        // Fills the whole screen with the palette's background colour.
        val modifier = LayoutModifiers.background(SizeModifiers.fillMaxSize, colors.background, InsetModifiers.rectangleShape)
        Material.Column(composer, modifier, ComposableContent { c ->
            Components.brandMark(colors.textPrimary, c, 0)
            Material.Text(c, text("licence.ended.title", c), null)
            Material.Text(c, text("licence.ended.body", c), null)
            // Opens the store listing for this app's own package name.
            Components.primaryButton(text("licence.buy", c), null, null, Action {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the composer's context is
                // not an Activity.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }, c, 0, 4)
            // The boxed state is compared with true, so any value other than true shows the button
            // that opens the key field.
            if (keyOpen.value == true) {
                // The two branches use different group keys, so the composer keeps their contents
                // apart.
                c.startReplaceGroup(-1291740025)
                // Each edit stores the text and clears the invalid flag, so the error disappears
                // as soon as the key changes.
                Material.TextField(c, key.value as String, { value: Any? ->
                    key.value = value
                    invalid.value = false
                }, text("licence.key.label", c), null, true)
                Components.primaryButton(text("licence.key.submit", c), null, null, Action {
                    // Only a failed check sets the flag here; a successful check changes nothing
                    // on this screen.
                    scope.launch { if (!container.licence.checkOwnership(key.value as String)) invalid.value = true }
                }, c, 0, 4)
                // The error stays until the key is edited again.
                if (invalid.value == true) {
                    Material.Text(c, text("licence.key.invalid", c), null)
                }
                c.end(false)
            } else {
                c.startReplaceGroup(-1291737143)
                // Opening the key field is one-way: nothing on this screen closes it again.
                Components.textButton(text("licence.haveKey", c), null, colors.textSecondary, Action { keyOpen.value = true }, c, 0, 2)
                c.end(false)
            }
            Components.textButton(text("licence.copyTasks", c), null, colors.textSecondary, Action {
                scope.launch {
                    // Reads the tasks when the button is pressed, not when the screen is drawn,
                    // and keeps only the open ones.
                    val open = container.repository.tasks().filter { it.status == "open" }
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // One title per line, labelled with the app's name; with no open tasks the
                    // clip text is empty.
                    clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), open.joinToString("\n") { it.title }))
                    // Set after the clip is written, so the confirmation appears only once copying
                    // has succeeded.
                    copied.value = true
                }
            }, c, 0, 2)
            if (copied.value == true) {
                Material.Text(c, text("licence.copied", c), null)
            }
        })
        // endRestartGroup returns null when nothing in this call needs redrawing; otherwise the
        // block redraws the screen with the same arguments.
        composer.endRestartGroup()?.block = object : Applier {
            override fun invoke(c: Any?, flags: Any?): Any? {
                // ORing in 1 before updateChangedFlags marks the call as a restart.
                show(container, store, c as UiComposer, CursorUtil.updateChangedFlags(changed or 1))
                return Unit
            }
        }
    }

    /**
     * Resolves a string key with no arguments through the composer.
     */
    private fun text(key: String, composer: UiComposer): String = StringResources.stringResource(key, null, composer, 2)

    /**
     * Keeps a value across redraws: init runs only on the first call in this slot, and every later
     * call returns the stored state.
     */
    private inline fun remember(composer: UiComposer, init: () -> MutableState): MutableState {
        var value = composer.rememberedValue()
        // An empty slot is recognised by identity with ThemeDefaults.defaultSpacing.
        if (value === ThemeDefaults.defaultSpacing) {
            value = init()
            composer.updateRememberedValue(value)
        }
        return value as MutableState
    }
}
