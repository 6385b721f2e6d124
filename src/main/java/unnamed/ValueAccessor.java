/*
 * A bound property reference whose value depends on kind. invoke delegates to get, and
 * computeReflected returns this reference itself.
 */
package unnamed;

public final class ValueAccessor extends BoundPropertyRef implements PropertyGetter {
    public final int kind;

    public ValueAccessor(int flags, int kind, Class ownerClass, Object receiver, String name, String signature) {
        super(receiver, ownerClass, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final ReflectedCallable computeReflected() {
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public final Object get() {
        // Kind 2 returns the receiver's simple class name. Every other kind casts the receiver to
        // ValueHolder and returns getValue, so a receiver of any other type throws
        // ClassCastException.
        int i = this.kind;
        Object obj = this.receiver;
        switch (i) {
            case 0:
                return ((ValueHolder) obj).getValue();
            case 1:
                return ((ValueHolder) obj).getValue();
            case 2:
                return obj.getClass().getSimpleName();
            case 3:
                return ((ValueHolder) obj).getValue();
            default:
                return ((ValueHolder) obj).getValue();
        }
    }
}
