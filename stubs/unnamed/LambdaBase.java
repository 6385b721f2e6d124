package unnamed;

import kotlin.jvm.internal.Lambda;

/** Renamed Kotlin lambda base, joined to the real one; call is the lambda's invoke under the name its subclasses use. */
public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }

    public abstract Object call(Object value);

    public Object invoke(Object value) {
        return call(value);
    }
}
