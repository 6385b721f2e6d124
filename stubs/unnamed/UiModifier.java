package unnamed;

/** Stand-in for Compose's Modifier under another name; every modifier here is one. */
public interface UiModifier extends Modifier {
}
