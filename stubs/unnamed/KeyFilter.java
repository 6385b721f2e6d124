package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the safe cast of a dispatcher key (kind 23): the element if it is a Dispatcher, else null. */
public final class KeyFilter implements Function1 {
    public final int kind;

    public KeyFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object element) {
        return element instanceof Dispatcher ? element : null;
    }
}
