package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for a one-argument Kotlin function type. */
public interface Callback extends Function1 {
    /** invoke under the name some callers use. */
    default Object call(Object value) {
        return invoke(value);
    }
}
