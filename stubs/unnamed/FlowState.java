package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

/** Stand-in for the state behind Flow.collectAsState: collects the flow in the composition's scope while remembered. */
public class FlowState extends MutableState implements RememberObserver {
    final Flow flow;
    final CoroutineScope scope;
    Job job;

    public FlowState(Flow flow, Object initial, CoroutineScope scope) {
        // Any StateFlow starts at its value, even with an initial; Compose's
        // collectAsState(initial) starts at initial.
        super(flow instanceof StateFlow ? ((StateFlow) flow).getValue() : initial);
        this.flow = flow;
        this.scope = scope;
    }

    @Override
    public void onRemembered() {
        Function2<Object, Continuation<? super Unit>, Object> store = (value, continuation) -> {
            setValue(value);
            return Unit.INSTANCE;
        };
        job = FlowKt.launchIn(FlowKt.onEach(flow, store), scope);
    }

    @Override
    public void onForgotten() {
        if (job != null) {
            job.cancel(null);
        }
    }
}
