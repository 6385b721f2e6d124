package unnamed;

import android.os.Handler;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.SupervisorKt;

/** Stand-in for the composition's coroutine scope (rememberCoroutineScope): runs on the main looper, cancelled with the composition. */
public final class CompositionScope implements ScopeHandle, CoroutineScope2 {
    private final CoroutineContext context;

    public CompositionScope(Handler main) {
        // A SupervisorJob keeps one failed child from cancelling the others, unlike
        // rememberCoroutineScope's plain Job.
        context = SupervisorKt.SupervisorJob(null).plus(ExecutorsKt.from(main::post));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
