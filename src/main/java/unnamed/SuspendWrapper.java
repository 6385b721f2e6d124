/*
 * Adapts a handler to ValueCollector. emit passes the continuation first and the value second. It
 * returns the suspension marker unchanged so the caller suspends, and returns Unit for any other
 * result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendWrapper implements ValueCollector {
    public final SuspendHandler collector;

    public SuspendWrapper(ValueHandler collector) {
        this.collector = collector;
    }

    @Override
    public final Object emit(Object obj, CoroutineStep continuation) {
        Object a = this.collector.handle(continuation, obj);
        return a == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? a : Unit.INSTANCE;
    }
}
