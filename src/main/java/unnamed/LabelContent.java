/*
 * Composes a slot bar's label: invoke draws the captured label string as Material text with no
 * modifier, so both variants draw the same text.
 */
package unnamed;

import kotlin.Unit;

/** The label content of ContentSlot's slot bars (variants 1 and 2): the label as text. */
public final class LabelContent implements Applier {
    public final String label;
    public final int variant;

    public LabelContent(String label, int variant) {
        this.label = label;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Material.Text((UiComposer) composer, label, null);
        return Unit.INSTANCE;
    }
}
