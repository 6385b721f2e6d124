package unnamed;

/** Stand-in for library factory functions named by the first commit. */
public final class Defaults {
    /** A spring spec: damping ratio, stiffness, visibility threshold (bit 2 of mask: no threshold). */
    public static ShadowParams spring(float damping, float stiffness, Object threshold, int mask) {
        return new ShadowParams(damping, stiffness, (mask & 4) != 0 ? null : threshold);
    }

    /** Kotlin's count overflow failure (CollectionsKt.throwCountOverflow). */
    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }
}
