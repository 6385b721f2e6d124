package unnamed;

import kotlin.Unit;

/** Composable content written as a Java lambda: (Composer, Int) -> Unit with the flags unused. */
@FunctionalInterface
public interface ComposableContent extends Applier {
    void compose(UiComposer composer);

    @Override
    default Object invoke(Object composer, Object changed) {
        compose((UiComposer) composer);
        return Unit.INSTANCE;
    }
}
