/*
 * Reacts to a tapped idea chip. It replaces the draft with that idea's opening words, moves focus
 * to the field and, when a keyboard controller exists, shows the keyboard.
 */
package unnamed;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** An idea chip of onboarding step two: the idea's opening words fill the draft, and the field takes focus and the keyboard. */
public final class ChipHandler implements Handler {
    public final Map starts;
    public final Function1 onDraft;
    public final ScopeHolder focus;
    public final InputController keyboard;

    public ChipHandler(Map starts, Function1 onDraft, ScopeHolder focus, InputController keyboard) {
        this.starts = starts;
        this.onDraft = onDraft;
        this.focus = focus;
        this.keyboard = keyboard;
    }

    @Override
    public Object invoke(Object idea) {
        // An idea missing from the map gives an empty draft rather than failing.
        String start = (String) this.starts.get(idea);
        this.onDraft.invoke(new TaskHolder(start == null ? "" : start));
        this.focus.requestFocus();
        // The keyboard controller may be null; focus is requested either way.
        if (this.keyboard != null) {
            this.keyboard.show();
        }
        return Unit.INSTANCE;
    }
}
