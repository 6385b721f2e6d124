package unnamed;

import android.content.Context;
import android.view.View;

/** Stand-in for the view that hosts a composition (AndroidComposeView) as ApiHelper names it. */
public class HostView extends View {
    public HostView(Context context) {
        super(context);
    }
}
