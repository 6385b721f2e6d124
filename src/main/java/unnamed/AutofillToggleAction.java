package unnamed;

import android.view.autofill.AutofillValue;
import kotlin.jvm.functions.Function1;

/**
 * Function whose mode is chosen by label, and both modes act on the same SettingsEditor. Label 0
 * treats the input as an editor node: it marks the node changed, queues chipData among its
 * updates, invalidates it and returns false. Any other label reads an autofill value and records
 * it as a toggle state.
 */
public final class AutofillToggleAction implements Function1 {
    public final int label;
    public final SettingsEditor chipData;

    /**
     * The constructor takes chipData first and the label second.
     */
    public AutofillToggleAction(SettingsEditor chipData, int label) {
        this.label = label;
        this.chipData = chipData;
    }

    @Override
    public final Object invoke(Object input) {
        boolean handled = true;
        switch (label) {
            case 0: {
                SessionState state = (SessionState) input;
                // The input must be both a SessionState and an EditorNode, otherwise the cast
                // throws ClassCastException.
                EditorNode node = (EditorNode) state;
                node.changed = true;
                node.updates.add(chipData);
                NodeUtils.invalidate(node);
                return Boolean.FALSE;
            }
            default: {
                AutofillValue value = ((AutofillValueHolder) input).value;
                Boolean toggle;
                // Only toggle values are handled. true maps to On and false to Off, each stored
                // under TOGGLE_STATE, and the call returns true. Any other autofill type leaves
                // chipData untouched and returns false.
                if (value.isToggle()) {
                    toggle = value.getToggleValue();
                } else {
                    toggle = null;
                }
                if (toggle != null) {
                    ToggleableState state = toggle.booleanValue() ? ToggleableState.On : ToggleableState.Off;
                    SettingKey toggleState = SettingNames.TOGGLE_STATE;
                    chipData.put(toggleState, state);
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }
}
