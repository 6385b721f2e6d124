package unnamed;

import android.view.View;

/** Stand-in for the platform composition locals (LocalView, LocalContext, LocalConfiguration, LocalLocale...), filled by the host. */
public class Locals {
    public static final CompositionLocal view = CompositionLocal.provided();
    /**
     * Compose's LocalContext and LocalConfiguration throw unless provided; these are read from the
     * view.
     */
    public static final CompositionLocal CONTEXT = new CompositionLocal(c -> ((View) ((UiComposer) c).consume(view)).getContext());
    public static final CompositionLocal LOCAL_CONFIGURATION = new CompositionLocal(c -> ((View) ((UiComposer) c).consume(view)).getResources().getConfiguration());
    public static final CompositionLocal LOCALE = new CompositionLocal(c -> new LocaleInfo(((View) ((UiComposer) c).consume(view)).getResources().getConfiguration().getLocales().get(0)));
    public static final CompositionLocal pinnableParent = new CompositionLocal(c -> null);
}
