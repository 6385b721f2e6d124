/*
 * Releases sessions through a SessionHolder's service. release frees all of them, while
 * releaseIfAttached frees only the current one, and only when the holder's currentSession
 * reference is non-null.
 */
package unnamed;

public final class SessionReleaser implements Releasable {
    public final SessionHolder holder;

    public SessionReleaser(SessionHolder holder) {
        this.holder = holder;
    }

    public final void release() {
        this.holder.service.releaseAll();
    }

    public final void releaseIfAttached() {
        SessionHolder holder = this.holder;
        if (((ActiveSession) holder.currentSession.get()) != null) {
            holder.service.releaseCurrent();
        }
    }
}
