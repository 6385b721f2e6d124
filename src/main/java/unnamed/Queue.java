/*
 * Ignores both its kind and the scope it is given, and returns the shared TransitionSpec.standard
 * on every call.
 */
package unnamed;

/** Kind 17: the onboarding steps' transition (a cross-fade); animations jump to their targets here. */
public final class Queue implements Handler {
    public final int kind;

    public Queue(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return TransitionSpec.standard;
    }
}
