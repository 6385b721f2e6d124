/*
 * Composes the Licence settings section from the repository and a state holding the current
 * TrialStatus. Each pass remembers a coroutine scope, the typed key text and a refused flag, then
 * shows a status label, the key field and the Activate button. The button's callback is a
 * LicenceKeyCallback built from the scope, the repository's licence, and the key and refused
 * states. It reads the typed key and sets the refused flag, which the next pass shows as the
 * invalid-key label.
 */
package unnamed;

import java.util.Collections;
import kotlin.Unit;

/**
 * Content of the Licence section (kind 23): the status (owned; trial with the days left; ended), then, until
 * the app is owned, the licence key field and its Activate button. A key that fails the check is refused
 * with its message.
 */
public final class GroupContent implements Applier {
    public final int kind;
    public final Object first;
    public final Object second;

    public GroupContent(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int flags = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 23: {
                // When the incoming flags say nothing changed and the composer allows skipping,
                // the whole group is skipped and the earlier output stays.
                if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                final ActionRepository actionRepository = (ActionRepository) this.first;
                final TrialStatus status = (TrialStatus) ((State) this.second).getValue();
                EmptyMarker empty = Composables.EMPTY;
                // Each rememberedValue call reads the next remembered slot, so the scope, key and
                // refused reads must keep this order on every pass; EMPTY means the slot was never
                // filled.
                Object scopeSlot = composer.rememberedValue();
                if (scopeSlot == empty) {
                    scopeSlot = CoroutineLaunchers.createScope(composer);
                    composer.updateRememberedValue(scopeSlot);
                }
                Object keySlot = composer.rememberedValue();
                if (keySlot == empty) {
                    keySlot = States.mutable("");
                    composer.updateRememberedValue(keySlot);
                }
                final MutableValue key = (MutableValue) keySlot;
                Object refusedSlot = composer.rememberedValue();
                if (refusedSlot == empty) {
                    refusedSlot = States.mutable(Boolean.FALSE);
                    composer.updateRememberedValue(refusedSlot);
                }
                final MutableValue refused = (MutableValue) refusedSlot;
                // A null status matches none of the cases below, so the section then shows only
                // the key field and the button, with no status label.
                String kind = status != null ? status.getStatus() : null;
                if ("owned".equals(kind)) {
                    composer.startReplaceGroup(-1404826871);
                    UiComponentsKt.Label(Messages.text("licence.owned", null, composer, 2), null, composer, 0);
                    // The replace group opened for the owned case is closed before the early
                    // return, so an owned app shows a single label and no key field.
                    composer.end(false);
                    return Unit.INSTANCE;
                }
                composer.startReplaceGroup(-1404684342);
                if ("trial".equals(kind)) {
                    UiComponentsKt.Label(Messages.text("licence.trial", Collections.singletonMap("count", status.getDaysLeft()), composer, 2), null, composer, 0);
                    ReminderSettingsKt.SettingsHeader(Messages.text("licence.trial.hint", null, composer, 2), composer, 0);
                } else if ("ended".equals(kind)) {
                    UiComponentsKt.Label(Messages.text("licence.ended.title", null, composer, 2), null, composer, 0);
                }
                Material.TextField(composer, (String) key.getValue(), value -> {
                    key.setValue(value);
                    return Unit.INSTANCE;
                }, Messages.text("licence.key.label", null, composer, 2), null, true);
                if ((Boolean) refused.getValue()) {
                    UiComponentsKt.Label(Messages.text("licence.key.invalid", null, composer, 2), null, composer, 0);
                }
                // The callback is rebuilt when the scope or the repository instance differs from
                // the last pass; otherwise the remembered one is reused. Using | rather than ||
                // makes both changedInstance calls run on every pass.
                boolean changed = composer.changedInstance(scopeSlot) | composer.changedInstance(actionRepository);
                Object submitSlot = composer.rememberedValue();
                if (changed || submitSlot == empty) {
                    submitSlot = new LicenceKeyCallback((CoroutineScope2) scopeSlot, actionRepository.getLicence(), key, refused);
                    composer.updateRememberedValue(submitSlot);
                }
                UiComponentsKt.TitledText(Messages.text("licence.key.submit", null, composer, 2), null, null, (Action) submitSlot, composer, 0, 6);
                composer.end(false);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("GroupContent kind " + this.kind);
        }
    }
}
