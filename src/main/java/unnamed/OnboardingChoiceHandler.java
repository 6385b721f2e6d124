/*
 * Receives a picker value as any Number, truncates it to an int, and launches OnboardingEdit with
 * this handler's kind in the captured scope without waiting for the write.
 */
package unnamed;

import kotlin.Unit;

/** The onboarding's step-three choices, saved in the settings: kind 0 the daily time (minutes of the day), kind 1 the movement level. */
public final class OnboardingChoiceHandler implements Handler {
    public final CoroutineScope2 scope;
    public final SettingsStore settings;
    public final int kind;

    public OnboardingChoiceHandler(CoroutineScope2 scope, SettingsStore settings, int kind) {
        this.scope = scope;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        OnboardingEdit.launch(this.scope, this.settings, this.kind, ((Number) value).intValue());
        return Unit.INSTANCE;
    }
}
