package unnamed;

/** A bound method reference; the last argument is the call site it was made for. */
public final class NullaryMethodReference extends CallableFunction {
    public NullaryMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int site) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
