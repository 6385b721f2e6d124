package unnamed;

/** Stand-in for Kotlin's Pair as some files name it: a key and a value. */
public class Arg {
    /**
     * Unlike Kotlin's Pair, Args compare by identity, because equals is not overridden.
     */
    public final Object key;
    public final Object value;

    public Arg(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object getFirst() {
        return key;
    }

    public Object getSecond() {
        return value;
    }
}
