package unnamed;

/** Stand-in for Compose's Modifier.Element: one modifier that gives a node something a person can do or read. */
public abstract class ModifierElement implements UiModifier {
    public abstract void applyTo(Node node);

    @Override
    public boolean any(Callback predicate) {
        return (Boolean) predicate.invoke(this);
    }

    @Override
    public Object foldIn(Applier operation, Object initial) {
        return operation.invoke(initial, this);
    }
}
