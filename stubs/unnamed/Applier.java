package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for a two-argument Kotlin function type (composable lambdas, node setters); invoke and apply are one call. */
public interface Applier extends Function2 {
    @Override
    default Object invoke(Object first, Object second) {
        return apply(first, second);
    }

    default Object apply(Object first, Object second) {
        return invoke(first, second);
    }
}
