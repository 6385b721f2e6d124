package unnamed;

/** Stand-in for the empty Modifier (the Modifier companion) under another name. */
public interface Modifiers extends UiModifier {
    Modifiers INSTANCE = EmptyModifier.INSTANCE;
    Modifiers companion = EmptyModifier.INSTANCE;
}
