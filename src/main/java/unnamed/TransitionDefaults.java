/*
 * Exposes TransitionSpec.standard as the default spec, read once at class initialization.
 */
package unnamed;

public abstract class TransitionDefaults {
    public static final TransitionSpec defaultSpec = TransitionSpec.standard;
}
