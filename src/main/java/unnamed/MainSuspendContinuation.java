/*
 * A continuation that, on resumption, stores the result, sets the top bit of flags and re-enters
 * ReminderRepository.generateTaskId with null arguments and itself. Its other fields are not used
 * here.
 */
package unnamed;

public final class MainSuspendContinuation extends ContinuationBase {
    public String label;
    public String tag;
    public ClockSnapshot currentStep;
    public ConfigEntry nextState;
    public final ReminderRepository owner;
    public Object result;
    public int flags;

    public MainSuspendContinuation(ReminderRepository repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= 0x80000000;
        return this.owner.generateTaskId(null, null, this);
    }
}
