/*
 * Describes a chain of modifier elements that can be appended with then, tested with a predicate
 * and folded with an Applier.
 */
package unnamed;

public interface Modifier2 {
    default Modifier2 then(Modifier2 other) {
        // Appending the empty modifier returns this unchanged, so no combined wrapper is
        // allocated.
        if (other == ModifierDefaults.EMPTY) {
            return this;
        }
        return new CombinedModifier(this, other);
    }

    boolean any(Callback predicate);

    Object foldIn(Applier applier, Object obj);
}
