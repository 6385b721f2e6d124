/*
 * Draws one row action of the easy-day sheet as a caption whose tap hands that row's task back to
 * the store. The two row kinds keep their captures in opposite order, so the constructor's first
 * and second arguments must match the kind.
 */
package unnamed;

import kotlin.Unit;

/**
 * The easy-day sheet's row actions: kind 10 moves a task the sheet keeps ("Move it"), kind 11 keeps
 * a task it would move ("Keep today"). Kind 15 is the lazy layout's measure policy over its item
 * factory and layout policy, which this host holds and does not run.
 */
public final class CapturingLambda implements Applier {
    private final int kind;
    private final Object first;
    private final Object second;

    public CapturingLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object first, Object second) {
        // Kind 15 holds the lazy layout's policies and throws if it is run.
        if (kind == 15) {
            throw new UnsupportedOperationException("the lazy layout's items are not measured here");
        }
        Composer composer = (Composer) first;
        if (kind == 10) {
            KeptTask task = (KeptTask) this.first;
            TaskStore store = (TaskStore) this.second;
            UiComponentsKt.Caption(Localizer.text("easy.keep.undo", null, composer, 2), null, 0L, () -> {
                store.moveKept(task);
                return Unit.INSTANCE;
            }, composer, 0, 6);
        } else {
            // Any kind other than 10 and 15 is read as kind 11: the store comes first and the task
            // second.
            TaskStore store = (TaskStore) this.first;
            MovedTask task = (MovedTask) this.second;
            UiComponentsKt.Caption(Localizer.text("easy.move.keep", null, composer, 2), null, 0L, () -> {
                store.keepMoved(task);
                return Unit.INSTANCE;
            }, composer, 0, 6);
        }
        return Unit.INSTANCE;
    }
}
