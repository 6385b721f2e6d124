package unnamed;

/** Stand-in for a one-argument Kotlin function type under another name. */
public interface ValueCallback extends Callback {
    /** The callback under the name some callers give it. */
    default Object onValue(Object value) {
        return invoke(value);
    }
}
