package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The Today screen's lower cards: kind 6 is the movement card (tapping it opens the movement sheet of
 * the store the screen provides), kind 7 the add-task row (it opens the new-task editor).
 */
public final class SectionContent implements Function3 {
    private final int kind;
    private final Object value;

    public SectionContent(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if (kind == 6) {
            TaskStore store = (TaskStore) composer.consume(TodayUi.LocalTaskStore);
            Modifier2 open = store == null ? null : Intrinsics.clickable(Modifiers.INSTANCE, false, null, new Role(0), () -> {
                store.openMovement();
                return Unit.INSTANCE;
            }, 3);
            Material.Column(composer, open, (ComposableContent) c -> TodayComposables.MovementProgress((DaySummary) value, (Composer) c, 0));
        } else {
            TodayComposables.AddTaskButton(new StateLambda((MutableState) value, 15), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
