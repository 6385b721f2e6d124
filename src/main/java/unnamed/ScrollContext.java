/*
 * Picks its body by the kind fixed at construction; only kind 29 has one, and any other kind
 * throws when invoked.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/** Merged lambda bodies chosen by kind. Kind 29: a {name} placeholder replaced from a map. */
public final class ScrollContext implements Function1 {
    public final int kind;
    public final Object target;

    public ScrollContext(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 29: {
                MatchResult match = (MatchResult) arg;
                // Group 1 is the placeholder's name: if it is "count" and the map holds count → 3,
                // the match becomes "3". A name absent from the map, or mapped to null, leaves the
                // matched text as it was.
                Object value = ((Map) target).get(match.getGroupValues().get(1));
                return value != null ? value.toString() : match.getValue();
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
