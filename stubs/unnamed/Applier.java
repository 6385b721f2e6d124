package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for Kotlin's two-argument function type (composable lambdas, node setters); invoke and apply are one call. */
public interface Applier extends Function2<Object, Object, Object> {
    @Override
    default Object invoke(Object first, Object second) {
        return apply(first, second);
    }

    default Object apply(Object first, Object second) {
        return invoke(first, second);
    }
}
