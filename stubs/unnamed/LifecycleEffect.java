package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for LifecycleEventEffect: runs its action each time the host's activity reaches the event, while remembered. */
public class LifecycleEffect implements RememberObserver {
    final ComposeHost host;
    final LifecycleEvent event;
    final Function0 action;

    public LifecycleEffect(ComposeHost host, LifecycleEvent event, Function0 action) {
        this.host = host;
        this.event = event;
        this.action = action;
    }

    @Override
    public void onRemembered() {
        if (host != null) {
            host.lifecycleEffects.add(this);
            // Only ON_RESUME fires here, but real late observers also get ON_CREATE and ON_START.
            if (event == LifecycleEvent.ON_RESUME && host.resumed) {
                action.invoke();
            }
        }
    }

    @Override
    public void onForgotten() {
        if (host != null) {
            host.lifecycleEffects.remove(this);
        }
    }
}
