package unnamed;

/** Stand-in for SubcomposeLayoutState: held; items are composed during measure, which is not run here. */
public class SubcomposeState {
    public final SlotPolicy policy;

    public SubcomposeState(SlotPolicy policy) {
        this.policy = policy;
    }
}
