package unnamed;

import java.util.ArrayDeque;

/** Stand-in for kotlinx's LimitedDispatcher: runs at most parallelism blocks at once on its dispatcher. */
public final class LimitedDispatcher extends Dispatcher {
    public final Dispatcher dispatcher;
    public final int parallelism;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int running;

    public LimitedDispatcher(Dispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void execute(CoroutineScopeHolder context, Runnable block) {
        synchronized (queue) {
            queue.add(block);
            if (running >= parallelism) {
                return;
            }
            running++;
        }
        dispatcher.execute(context, () -> drain());
    }

    private void drain() {
        // This runs until the queue is empty, while kotlinx's worker hands back to the dispatcher
        // after a batch of tasks.
        while (true) {
            Runnable next;
            synchronized (queue) {
                next = queue.poll();
                if (next == null) {
                    running--;
                    return;
                }
            }
            next.run();
        }
    }
}
