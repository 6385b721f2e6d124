/*
 * Reacts to a new focus state for a field and ignores states that match the field's current focus.
 * On a real change it stores the new focus, then starts or stops the cursor effect. When focus is
 * gained and a layout result exists, it launches a ReminderCoroutine. When focus is lost, it
 * clears the selection.
 */
package unnamed;

import kotlin.Unit;

public final class EffectCollector implements ValueCallback {
    public final SelectionManager job;
    public final CoroutineScope2 launcher;
    public final boolean enabled;
    public final OffsetTranslator key;
    public final TaskListRunner context;
    public final InputService settings;
    public final FieldValue state;
    public final FieldState scope;
    public final ImeSettings dispatcher;

    public EffectCollector(FieldState scope, boolean enabled, InputService settings, FieldValue state,
                           ImeSettings dispatcher, OffsetTranslator key, SelectionManager job,
                           CoroutineScope2 launcher, TaskListRunner context) {
        this.scope = scope;
        this.enabled = enabled;
        this.settings = settings;
        this.state = state;
        this.dispatcher = dispatcher;
        this.key = key;
        this.job = job;
        this.launcher = launcher;
        this.context = context;
    }

    @Override
    public final Object invoke(final Object o) {
        final FieldState scope = this.scope;
        // A repeated identical focus state does nothing and returns Unit, so the effect, coroutine
        // and selection are not touched twice for one change.
        final boolean focusChanged = scope.hasFocus() != ((FocusState) o).isOn();
        final kotlin.Unit otherwise = Unit.INSTANCE;
        if (!focusChanged) {
            return otherwise;
        }
        final FocusState toggleState = (FocusState) o;
        // Focus must be stored before the check below, because that check reads hasFocus again.
        // The effect starts only if the field now has focus and this collector is enabled; in
        // every other case it is stopped.
        scope.focusValue.setValue(toggleState.isOn());
        if (scope.hasFocus() && this.enabled) {
            final InputService settings = this.settings;
            final FieldState scope2 = scope;
            final FieldValue state = this.state;
            final ImeSettings dispatcher = this.dispatcher;
            final OffsetTranslator key = this.key;
            CursorUtil.startEffect(settings, scope2, state, dispatcher, key);
        }
        else {
            CursorUtil.stopEffect(scope);
        }
        if (toggleState.isOn()) {
            final LayoutResultHolder layout = scope.layoutResult();
            // The launched coroutine needs the current layout, so nothing is launched while no
            // layout result is available yet.
            if (layout != null) {
                final CoroutineScope2 launcher = this.launcher;
                final TaskListRunner context = this.context;
                final FieldValue state2 = this.state;
                final OffsetTranslator key2 = this.key;
                Launcher.launch(launcher, null, new ReminderCoroutine(context, state2, scope, layout, key2, null, 2), 3);
            }
        }
        // Clearing happens after the effect has been stopped, so a focus loss leaves no selection
        // behind.
        if (!toggleState.isOn()) {
            job.clearSelection(null);
        }
        return otherwise;
    }
}
