package unnamed;

/** Stand-in for Modifier.then chains as the settings screen names it. */
public class ModifierChains {
    public static UiModifier of(Modifier2 modifier) {
        return (UiModifier) modifier;
    }
}
