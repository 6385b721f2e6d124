package unnamed;

/** Stand-in for CoroutineDispatcher.dispatchYield's default: the dispatcher's own dispatch. */
public final class DispatchSupport {
    public static void dispatch(Dispatcher dispatcher, CoroutineScopeHolder context, Runnable block) {
        dispatcher.execute(context, block);
    }
}
