package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in: the service sessions run on and the session currently attached, if any. */
public final class SessionHolder {
    public final Service service;
    public final AtomicReference currentSession = new AtomicReference();

    public SessionHolder(Service service) {
        this.service = service;
    }

    public interface Service {
        void releaseAll();

        void releaseCurrent();
    }

    /** The session currently attached, as a property. */
    public Object getSession() {
        return currentSession.get();
    }

    public void setSession(Object session) {
        currentSession.set(session);
    }
}
