package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Modifier.semantics(mergeDescendants, properties). */
public class ModifierFactory {
    public static Modifier2 create(Modifier2 modifier, boolean mergeDescendants, Function1 properties) {
        return modifier.then(new SemanticsElement(mergeDescendants, properties));
    }
}
