/*
 * Holds StepRunner.runStep's state across suspension. Resuming stores the result, sets label's top
 * bit and calls runStep again with the owner and this continuation.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final StepRunner owner;

    public ResumeContinuation(StepRunner body, ContinuationBase completion) {
        super(completion);
        this.owner = body;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StepRunner.runStep(this.owner, this);
    }
}
