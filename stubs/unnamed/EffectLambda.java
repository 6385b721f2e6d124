package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the lazy layout's prefetch DisposableEffect: it hands the prefetch state its item
 * factory, subcompose state and scheduler, and takes them back on dispose. Nothing is prefetched here.
 */
public final class EffectLambda implements Callback {
    public final PrefetchState prefetchState;
    public final ItemFactory itemFactory;
    public final SubcomposeState subcomposeState;
    public final PrefetchScheduler scheduler;
    public boolean attached;

    public EffectLambda(PrefetchState prefetchState, ItemFactory itemFactory, SubcomposeState subcomposeState, PrefetchScheduler scheduler, int kind) {
        this.prefetchState = prefetchState;
        this.itemFactory = itemFactory;
        this.subcomposeState = subcomposeState;
        this.scheduler = scheduler;
    }

    @Override
    public Object invoke(Object effectScope) {
        // Only this flag changes; the state never gets the factory, subcompose state or scheduler.
        attached = true;
        return (Function0) () -> {
            attached = false;
            return Unit.INSTANCE;
        };
    }
}
