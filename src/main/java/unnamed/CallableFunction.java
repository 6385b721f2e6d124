/*
 * Turns a bound method reference into a callback. At call time it looks up the method on the
 * receiver's class by name and argument count and invokes it reflectively. The zero- and
 * one-argument invoke forms share that lookup.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function0;

/** A bound method reference (receiver::name) the screens pass as a callback: invoking it calls that method. */
public abstract class CallableFunction extends FunctionReference implements Function0, Callback {
    protected CallableFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke() {
        return callMethod();
    }

    @Override
    public Object invoke(Object value) {
        return callMethod(value);
    }

    private Object callMethod(Object... args) {
        Object receiver = getBoundReceiver();
        // getMethods lists public methods, inherited ones included, so the target has to be
        // public; the first match in whatever order getMethods returns wins.
        for (Method method : receiver.getClass().getMethods()) {
            if (method.getName().equals(getName()) && method.getParameterCount() == args.length) {
                try {
                    method.invoke(receiver, args);
                    // The called method's own return value is dropped, and callers get Unit.
                    return kotlin.Unit.INSTANCE;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    // A runtime exception from the method surfaces as it is; a checked one is
                    // wrapped in a RuntimeException.
                    Throwable cause = e.getCause();
                    throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
                }
            }
        }
        // Reached when no public method matches, for example a one-argument call to a method that
        // takes none.
        throw new IllegalStateException("no method " + getName() + " with " + args.length + " arguments");
    }
}
