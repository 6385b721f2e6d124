package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** Renamed Kotlin function reference base, joined to the real one. */
public abstract class FunctionRef extends FunctionReferenceImpl {
    public FunctionRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
