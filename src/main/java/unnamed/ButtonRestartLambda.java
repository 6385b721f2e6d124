/*
 * Reruns TodayComposables.AddTaskButton with the same click callback, or-ing 1 into the saved
 * changed flags to set their low bit for the rerun.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Composes the add-task row again. */
public final class ButtonRestartLambda implements Applier {
    private final int changed;
    private final Function0 onClick;
    public ButtonRestartLambda(int changed, Function0 onClick) {
        this.changed = changed;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        TodayComposables.AddTaskButton(onClick, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
