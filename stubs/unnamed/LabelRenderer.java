package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for a labelled item in a row (NavigationBarItem-like): clicking runs the action; the label and icon show. */
public class LabelRenderer {
    public void render(String label, Boolean alwaysShowLabel, Object rowScope, Object icon, Function0 onClick, UiComposer composer, int changed) {
        Material.Button(composer, onClick, null, true, (ComposableContent) c -> {
            Material.content(icon, c);
            Material.Text(c, label, null);
        });
    }
}
