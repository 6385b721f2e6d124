/*
 * Frame of a suspended PointerFetch.fetch call, whose fields keep its working values across a
 * suspension. On resumption invokeSuspend stores the incoming result, marks the frame as resumed
 * and calls fetch again with this frame as its continuation.
 */
package unnamed;

public final class PointerFetchContinuation extends ContinuationBase {
    public Object result;
    public int resultFlags;
    public OwnerScope owner;
    public StateHolder first;
    public ObjectHolder second;
    public ValueHolder third;
    public int index;
    public int count;
    public float startX;
    public float startY;
    public int step;
    public float velocity;

    public PointerFetchContinuation(final Completion completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        // Setting the sign bit marks this as a resumed call before fetch is re-entered with this
        // continuation.
        this.resultFlags |= Integer.MIN_VALUE;
        return PointerFetch.fetch(null, 0, 0, null, this);
    }
}
