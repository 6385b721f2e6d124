package unnamed;

/** Stand-in for the empty Modifier (the Modifier companion); EMPTY is the one EmptyModifier. */
public interface ModifierDefaults extends UiModifier {
    ModifierDefaults EMPTY = EmptyModifier.INSTANCE;
}
