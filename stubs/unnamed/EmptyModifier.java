package unnamed;

/** Stand-in for the empty Modifier (the Modifier companion): chaining it gives the other modifier. */
public final class EmptyModifier implements ModifierDefaults, Modifiers, ModifierRoot {
    public static final EmptyModifier INSTANCE = new EmptyModifier();
    public static final EmptyModifier instance = INSTANCE;

    private EmptyModifier() {
    }

    @Override
    public Modifier2 then(Modifier2 other) {
        return other;
    }

    @Override
    public boolean any(Callback predicate) {
        return false;
    }

    @Override
    public Object foldIn(Applier operation, Object initial) {
        return initial;
    }
}
