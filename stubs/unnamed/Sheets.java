package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for material3 ModalBottomSheet and rememberModalBottomSheetState. */
public class Sheets {
    public static SheetState rememberSheetState(int skipPartiallyExpanded, int defaults, UiComposer composer) {
        composer.startReplaceGroup(-1261794383);
        Object state = composer.rememberedValue();
        if (state == ThemeDefaults.defaultSpacing) {
            // The new state ignores skipPartiallyExpanded; material3's remembered sheet state
            // keeps it to decide whether a partially expanded position exists.
            state = new SheetState();
            composer.updateRememberedValue(state);
        }
        composer.end(false);
        return (SheetState) state;
    }

    /** ModalBottomSheet(onDismissRequest, modifier, sheetState, ..., content): a sheet node; back dismisses it. */
    public static void bottomSheet(Function0 onDismissRequest, Modifier2 modifier, SheetState sheetState, float maxWidth, boolean gesturesEnabled,
            Object shape, long containerColor, long contentColor, long tonalElevation, Object scrimColor, Object dragHandle,
            Object windowInsets, Object content, UiComposer composer, int changed) {
        composer.startReplaceGroup(-314360237);
        if (sheetState == null || sheetState.isVisible()) {
            Material.Window(composer, "sheet", onDismissRequest, modifier, content);
        }
        composer.end(false);
    }
}
