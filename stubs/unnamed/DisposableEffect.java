package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Stand-in for Compose's DisposableEffect: runs the effect when remembered and its dispose when forgotten. */
public class DisposableEffect implements RememberObserver {
    final Function1 effect;
    Object result;

    public DisposableEffect(Function1 effect) {
        this.effect = effect;
    }

    @Override
    public void onRemembered() {
        result = effect.invoke(this);
    }

    @Override
    public void onForgotten() {
        // Any other result is dropped undisposed; Compose's effect must return a
        // DisposableEffectResult, whose dispose always runs.
        if (result instanceof Function0) {
            ((Function0) result).invoke();
        } else if (result instanceof Runnable) {
            ((Runnable) result).run();
        }
        result = null;
    }
}
