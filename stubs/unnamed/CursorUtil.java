package unnamed;

/** Stand-in for Compose's updateChangedFlags and small composable helpers, as some files name them. */
public class CursorUtil {
    static final int LOW_BITS = 0x12492492;
    static final int HIGH_BITS = LOW_BITS << 1;

    /** Compose's updateChangedFlags: a restart passes its saved flags with "static" parameters turned to "same". */
    public static int updateChangedFlags(int flags) {
        int lowBits = flags & LOW_BITS;
        int highBits = flags & HIGH_BITS;
        return flags & ~(LOW_BITS | HIGH_BITS) | (lowBits | highBits >> 1) | (lowBits << 1 & highBits);
    }

    /** LifecycleEventEffect(event, owner, action): the action runs each time the host's activity reaches the event. */
    public static void onLifecycleEvent(LifecycleEvent event, Object owner, kotlin.jvm.functions.Function0 action, UiComposer composer, int changed) {
        composer.startReplaceGroup(-1829663049);
        // The owner argument is ignored here, and the effect follows composer.host().
        // LifecycleEventEffect observes the LifecycleOwner it is given.
        boolean keys = composer.changed(event) | composer.changedInstance(action);
        Object effect = composer.rememberedValue();
        if (keys || effect == ThemeDefaults.defaultSpacing) {
            composer.updateRememberedValue(new LifecycleEffect(composer.host(), event, action));
        }
        composer.end(false);
    }

    /** CoreTextField's startInputSession: a focused, enabled field opens its input session on the service (no focused rect is reported: the host has no keyboard). */
    public static void startEffect(InputService service, FieldState state, FieldValue value, ImeSettings options, OffsetTranslator offsetMap) {
        state.inputSession = service.startInput(value, options);
    }

    /** CoreTextField's endInputSession: the field's input session ends. */
    public static void stopEffect(FieldState state) {
        RuntimeSupport.release(state);
    }
}
