/*
 * Resume frame for FlowCollecting.collect. On resume it saves the result, sets the top bit of
 * resultFlags, and calls collect again with itself as the continuation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class FlowCollectContinuation extends ContinuationBase {
    public Object result;
    public int resultFlags;
    public ObjectHolder channel;
    public ArrayList buffer;
    public Iterator iterator;

    public FlowCollectContinuation(final Completion completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.resultFlags |= Integer.MIN_VALUE;
        return FlowCollecting.collect(null, null, this);
    }
}
