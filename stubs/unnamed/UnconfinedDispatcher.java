package unnamed;

/** Stand-in for Dispatchers.Unconfined: runs blocks where they are resumed. */
public final class UnconfinedDispatcher extends Dispatcher {
    @Override
    public void execute(CoroutineScopeHolder context, Runnable block) {
        block.run();
    }
}
