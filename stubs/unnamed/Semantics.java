package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Modifier.semantics. */
public class Semantics {
    public static UiModifier semantics(Modifier2 modifier, boolean mergeDescendants, Function1 properties) {
        return ModifierFactory.create(modifier, mergeDescendants, properties);
    }
}
