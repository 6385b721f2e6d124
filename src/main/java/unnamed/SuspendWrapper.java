package unnamed;

public final class SuspendWrapper implements ValueCollector {
    public final SuspendHandler collector;

    public SuspendWrapper(ValueHandler collector) {
        this.collector = collector;
    }

    @Override
    public final Object emit(Object obj, CoroutineStep continuation) {
        Object a = this.collector.handle(continuation, obj);
        // The suspension marker passes through unchanged. Any other handler result becomes Unit.
        return a == CoroutineState.COROUTINE_SUSPENDED ? a : UnitValue.INSTANCE;
    }
}
