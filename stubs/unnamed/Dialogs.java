package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for material3 DatePickerDialog: a dialog with the content and its confirm and dismiss buttons; back dismisses it. */
public class Dialogs {
    /**
     * shape, colors and properties are ignored in this stub, while material3's DatePickerDialog
     * uses them for its container and window.
     */
    public static void datePickerDialog(Function0 onDismissRequest, Object confirmButton, Modifier2 modifier, Object dismissButton,
            Object shape, DatePickerColors colors, Object properties, Object content, UiComposer composer, int changed) {
        Material.Window(composer, "dialog", onDismissRequest, modifier, (ComposableContent) c -> {
            Material.content(content, c);
            Material.Row(c, null, (ComposableContent) row -> {
                Material.content(dismissButton, row);
                Material.content(confirmButton, row);
            });
        });
    }
}
