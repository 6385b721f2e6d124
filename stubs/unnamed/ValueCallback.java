package unnamed;

/** Stand-in for a one-argument Kotlin function type under another name. */
public interface ValueCallback extends Callback {
}
