package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** Stand-in for Kotlin's FunctionReferenceImpl: a bound method reference (arity, receiver, owner, name, signature, flags). */
public abstract class FunctionReference extends FunctionReferenceImpl {
    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
