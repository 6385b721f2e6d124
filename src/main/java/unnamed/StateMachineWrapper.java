package unnamed;

public final class StateMachineWrapper extends ContinuationBase {
    public Object result;
    public int label;
    public final StateOwner owner;

    public StateMachineWrapper(StateOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed so the owner continues from its saved state.
        this.label |= 0x80000000;
        // Whatever advance returns is passed straight back; this wrapper keeps only result and
        // label.
        return owner.advance(this);
    }
}
