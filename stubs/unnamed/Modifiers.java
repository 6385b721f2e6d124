package unnamed;

/** Stand-in for the empty Modifier (the Modifier companion) under another name. */
public interface Modifiers extends UiModifier {
    Modifiers INSTANCE = EmptyModifier.INSTANCE;
    Modifiers companion = EmptyModifier.INSTANCE;

    /** Modifier.semantics as the onboarding screens name it. */
    static UiModifier semantics(Modifier2 modifier, boolean mergeDescendants, kotlin.jvm.functions.Function1 properties) {
        return ModifierFactory.create(modifier, mergeDescendants, properties);
    }
}
