/*
 * Sets the semantics receiver's content description to the captured placeholder text, so
 * accessibility services announce the field by that text.
 */
package unnamed;

import kotlin.Unit;

/** The draft field's semantics: screen readers (and a person looking for it) know it by its placeholder. */
public final class PlaceholderSemantics implements Handler {
    public final String placeholder;

    public PlaceholderSemantics(String placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public Object invoke(Object receiver) {
        ((SemanticsReceiver) receiver).contentDescription = this.placeholder;
        return Unit.INSTANCE;
    }
}
