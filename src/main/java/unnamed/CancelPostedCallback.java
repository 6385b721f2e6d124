/*
 * Undo handle that, on dispose, removes the given callback from the host's handler, so a posted
 * run that has not happened yet will not run.
 */
package unnamed;

public final class CancelPostedCallback implements Disposable {
    public final ViewHost host;
    public final PendingRunnable callback;

    public CancelPostedCallback(ViewHost host, PendingRunnable callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        PendingRunnable callback = this.callback;
        host.handler.removeCallbacks(callback);
    }
}
