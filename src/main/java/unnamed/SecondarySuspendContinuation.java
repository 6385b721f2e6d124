package unnamed;

public final class SecondarySuspendContinuation extends ContinuationBase {
    public final ReminderRepository owner;
    public Object result;
    public int flags;

    public SecondarySuspendContinuation(ReminderRepository repository, ContinuationBase continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks this as a resumption; skipTask is re-entered with this
        // continuation and null arguments.
        this.flags |= 0x80000000;
        return this.owner.skipTask(null, null, this);
    }
}
