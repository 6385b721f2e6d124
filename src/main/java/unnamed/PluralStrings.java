/*
 * Holds the one, few and other string ids of a counted key as untyped values, fixed when
 * constructed.
 */
package unnamed;

/** The one, few and other string ids of a counted key. */
public final class PluralStrings {
    public final Object one;
    public final Object few;
    public final Object other;

    public PluralStrings(Object one, Object few, Object other) {
        this.one = one;
        this.few = few;
        this.other = other;
    }
}
