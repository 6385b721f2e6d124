package unnamed;

/** Stand-in for the empty Modifier (the Modifier companion) under another name. */
public interface ModifierRoot extends UiModifier {
    ModifierRoot INSTANCE = EmptyModifier.INSTANCE;
    ModifierRoot empty = EmptyModifier.INSTANCE;
}
