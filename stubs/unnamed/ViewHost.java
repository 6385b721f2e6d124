package unnamed;

import android.os.Handler;

/** Stand-in for a dispatcher over an Android Handler (HandlerContext): the handler it posts to. */
public class ViewHost {
    public final Handler handler;

    public ViewHost(Handler handler) {
        this.handler = handler;
    }
}
