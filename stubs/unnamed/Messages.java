package unnamed;

/** Stand-in for small library helpers. */
public final class Messages {
    /** Hash step of generated hashCode: (hash(value) + acc) * factor. */
    public static int combineHash(float value, int acc, int factor) {
        return (Float.hashCode(value) + acc) * factor;
    }
}
