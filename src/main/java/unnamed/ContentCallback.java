/*
 * Turns on testTagsAsResourceId for the semantics receiver it is given; the receiver must be a
 * SemanticsReceiver or the cast throws.
 */
package unnamed;

import kotlin.Unit;

/** The app's root semantics block (kind 25): test tags become resource ids. */
public final class ContentCallback implements Callback {
    public final int kind;

    public ContentCallback(int kind, byte unused) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        ((SemanticsReceiver) receiver).testTagsAsResourceId = true;
        return Unit.INSTANCE;
    }
}
