package unnamed;

/** Stand-in for Compose's Modifier under another name. */
public interface Modifier extends Modifier2 {
    @Override
    default UiModifier then(Modifier2 other) {
        return (UiModifier) Modifier2.super.then(other);
    }
}
